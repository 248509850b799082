/*
 * Shows the onboarding checklist. On create it reads the stored order id, auth token and quest
 * percentage, fills the progress bar and its two labels, then marks each quest whose MyPrefs flag
 * is true as done. Marking a quest swaps in the check drawable and recolors the label; for the
 * edit, permission and benefits quests it also removes their button from the layout. onStart sets
 * the profileCompleted flag and builds the permissions helper that permissionButton uses. When
 * every requested permission is granted, the permission quest is posted to the server, the
 * response goes to OnboardingLogin, and the activity hands off to AccountPage.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.services.AndroidPermissionsHelper;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_account_quest_page)
public class AccountQuestPage extends Activity {

	@Pref
	 MyPrefs_ myPrefs;

	/**
	 * Scratch reference that setQuestsCompleted reuses for whichever quest icon it is updating, so
	 * it holds only the last one found.
	 */
	ImageView questIcon;
	ProgressBar progressBar;

	@Bean
	AldanorRestClientUsage restClientUsage;
	AndroidPermissionsHelper permissionsHelper;

	ProgressDialogManager dialogManager;
	ProgressDialog progressDialog;

	String orderId, auth_token;

	@Override
	protected void onStart() {
		super.onStart();

		// Built here rather than in onCreate, so permissionButton works only after onStart has
		// run.
		permissionsHelper = new AndroidPermissionsHelper(this, getApplicationContext(), getPackageName(), getPackageManager());

		// Once this page is reached the flag stays true, and LoginActivity checks it in its own
		// onStart to go straight to AccountPage.
		if (!myPrefs.profileCompleted().get()){
			myPrefs.profileCompleted().put(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_quest_page);
		orderId = myPrefs.orderId().get();
		auth_token = myPrefs.authToken().get();

		dialogManager = new ProgressDialogManager();
		progressDialog = new ProgressDialog(this);

		configureQuestProgressBar();

		setQuestsCompleted();
		Onboarding.trackAccountQuestPageView(myPrefs);
	}

	public void configureQuestProgressBar()
	{
		progressBar = findViewById(R.id.progressBar);
		// The same stored percentage feeds the bar and both labels; a stored 60 gives bar progress
		// 60, a title sentence containing "60%" and a legend of "60%".
		progressBar.setProgress(myPrefs.questsPorcentageCompleted().get());

		TextView progressBarTitle = findViewById(R.id.progressBarTitle);
		progressBarTitle.setText("Você já completou " + String.valueOf(myPrefs.questsPorcentageCompleted().get()) + "% do seu cadastro");

		TextView progressBarLegend = findViewById(R.id.progressBarLegend);
		progressBarLegend.setText(String.valueOf(myPrefs.questsPorcentageCompleted().get()) + "%");
	}

	/**
	 * Each quest is checked on its own, so any mix of flags can be shown; a quest whose flag is
	 * false keeps the layout's default icon, color and button.
	 */
	public void setQuestsCompleted(){
 		if(myPrefs.selectPlanQuestOk().get()){
			questIcon = findViewById(R.id.accountQuestPagePlanIcon);
			TextView accountQuestPagePlan = findViewById(R.id.accountQuestPagePlan);
			setQuestCompleted(questIcon, accountQuestPagePlan);
		}

		if(myPrefs.installAppQuestOk().get()){
			questIcon = findViewById(R.id.accountQuestPageInstallIcon);
			TextView accountQuestPageInstall = findViewById(R.id.accountQuestPageInstall);
			setQuestCompleted(questIcon, accountQuestPageInstall);
		}

		if(myPrefs.editInformationsQuestOk().get()){
			questIcon = findViewById(R.id.accountQuestPageEditIcon);
			TextView accountQuestPageEdit = findViewById(R.id.accountQuestPageEdit);
			View editButton = findViewById(R.id.editButton);
			setQuestCompletedWithButton(questIcon, accountQuestPageEdit, editButton);
		}

		if(myPrefs.permissionAppQuestOk().get()){
			questIcon = findViewById(R.id.accountQuestPagePermissionIcon);
			TextView accountQuestPagePermission = findViewById(R.id.accountQuestPagePermission);
			View permissionButton = findViewById(R.id.permissionButton);
			setQuestCompletedWithButton(questIcon, accountQuestPagePermission, permissionButton);
		}

		if(myPrefs.benefitsPlanQuestOk().get()){
			questIcon = findViewById(R.id.accountQuestPageBenefitIcon);
			TextView accountQuestPageBenefit = findViewById(R.id.accountQuestPageBenefit);
			View benefitsButton = findViewById(R.id.benefitsButton);
			setQuestCompletedWithButton(questIcon, accountQuestPageBenefit, benefitsButton);
		}
	}

	public void setQuestCompleted(ImageView visualElement, TextView questName) {
		// Resolves the check drawable by its resource name at run time, the same name on every
		// call.
		int id = getResources().getIdentifier("@drawable/ic_check_true", null, getPackageName());
		visualElement.setImageDrawable(getResources().getDrawable(id));
		questName.setTextColor(Color.parseColor("#2F43B3"));
	}

	public void setQuestCompletedWithButton(ImageView visualElement, TextView questName, View questButton) {
		int id = getResources().getIdentifier("@drawable/ic_check_true", null, getPackageName());
		visualElement.setImageDrawable(getResources().getDrawable(id));
		questName.setTextColor(Color.parseColor("#2F43B3"));

		// Removing the button from its parent, rather than hiding it, takes it out of the layout
		// so a finished quest cannot be reopened from this page.
		ViewManager manager = (ViewManager) questButton.getParent();
		manager.removeView(questButton);
	}

	public void permissionButton() {
		// Both permissions go out in one request, so onRequestPermissionsResult receives one
		// result per entry.
		String [] permissions = new String[]{
						android.Manifest.permission.CAMERA,
						android.Manifest.permission.CALL_PHONE
		};
		permissionsHelper.requestPermissions(permissions);
	}

	public void showLoading() {
		ProgressDialogManager.show(progressDialog, this);
	}

	public void showAlert() {
			ProgressDialogManager.showAlert(getString(R.string.network_error), progressDialog, this);
	}

	public void hideLoading() {
			ProgressDialogManager.hide(progressDialog);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty result (cancelled request) does not count as granted
		boolean allPermitted = false;
		// A denied entry ends the method at once. Results [GRANTED, DENIED] return on the second
		// entry and nothing is saved, while [GRANTED, GRANTED] leave allPermitted true.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			allPermitted = true;
		}
		if (allPermitted) {
			savePermissionQuestCompleted();
		}
	}

	public void savePermissionQuestCompleted() {
		showLoading();
		// The body names the quest by its slug, "permission_app"; the catch only logs the
		// exception.
		JSONObject questFields = new JSONObject();
		try {
			questFields.put("quest_slug", "permission_app");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		showLoading();
		restClientUsage.userCpfQuestCreate(questFields, myPrefs.authToken().get(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				OnboardingLogin onboardingLogin = new OnboardingLogin(myPrefs);
				// The server response is passed to an OnboardingLogin built on the same prefs
				// before this page is left.
				onboardingLogin.update(response);

				hideLoading();
				Intent accountPage = new Intent(getApplicationContext(), AccountPage_.class);
				startActivity(accountPage);
				// finish keeps this checklist off the back stack once AccountPage is open.
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
				super.onFailure(statusCode, headers, error, response);
				// On failure the loading dialog and the network error text go to showAlert, and
				// the user stays on this page.
				showAlert();
				error.printStackTrace();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				// A non-JSON failure body is routed into the JSON overload with a null response,
				// so both failure kinds share one path; the cast selects that overload.
				onFailure(statusCode, headers, error, (JSONObject) null);
			}
		});
	}

	@Click(R.id.benefitsButton)
	void benefitsButton(){
		startActivity(new Intent(getApplicationContext(), BenefitsPlanPage_.class));
	}

	@Click(R.id.editButton)
	void editButton(){
		startActivity(new Intent(getApplicationContext(), UserAccountEdit_.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_account_quest_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Each handled item opens its page without finishing this one and returns true to consume
		// the click.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.actionHome) {
			startActivity(new Intent(getApplicationContext(), AccountPage_.class));
			return true;
		}

		if (id == R.id.actionMyAccount) {
			startActivity(new Intent(getApplicationContext(), MyAccountMenu_.class));
			return true;
		}

		if (id == R.id.actionAccountEdit) {
			startActivity(new Intent(getApplicationContext(), UserAccountEdit_.class));
			return true;
		}

		if (id == R.id.actionSuport) {
			startActivity(new Intent(getApplicationContext(), SuportPage_.class));
			return true;
		}

		if (id == R.id.actionServiceRequest) {
			Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
			// The title extra is the string resource id as an int, not the text itself.
			intent.putExtra("title", R.string.title_activity_new_service_request);
			// The help URL is built by AldanorRestClient.full_path from the path, the auth token
			// and order id read in onCreate, and source=mobile.
			Map<String, String> utmParams = new HashMap<>();
			utmParams.put("auth_token", auth_token);
			utmParams.put("order_id", orderId);
			utmParams.put("source", "mobile");
			intent.putExtra("url",
					AldanorRestClient.full_path(String.format("/conta/ajuda"), utmParams));
			startActivity(intent);
			return true;
		}		
		
		// Items not handled above fall through to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}
}
