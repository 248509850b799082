/*
 * Lists the benefits of the stored plan. On create it hides the confirm button if the benefits
 * quest is already done, then fetches the plan's benefits with the stored plan id and auth token.
 * The response's plan_kind and plan_issues decide which benefit images appear, and addImage puts
 * each distinct image into the next numbered slot of the layout. Confirming posts the benefits
 * quest, passes the response to OnboardingLogin and moves on to AccountPage.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_benefits_plan_page)
public class BenefitsPlanPage extends Activity  {

	/**
	 * Names of images already placed; addImage consults it so that no image is shown in two slots.
	 */
	ArrayList<String> imagesAdded = new ArrayList<String>();
	Button benefitConfirmButton;
	/**
	 * Next layout slot to fill; it starts at 1 and goes up by one for each distinct image placed.
	 */
	Integer currentSlot = 1;

	@Pref
	MyPrefs_ myPrefs;

	@Bean
	AldanorRestClientUsage restClientUsage;

	ProgressDialogManager dialogManager;
	ProgressDialog progressDialog;

	String orderId, auth_token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_benefits_plan_page);

		dialogManager = new ProgressDialogManager();
		progressDialog = new ProgressDialog(this);

		orderId = myPrefs.orderId().get();
		auth_token = myPrefs.authToken().get();

		// The dialog stays up until the benefits request succeeds; on failure the network error
		// alert is shown instead.
		showLoading();

		benefitConfirmButton = findViewById(R.id.benefitConfirm);

		// A finished quest cannot be confirmed again, so its button is taken out of the layout.
		if(myPrefs.benefitsPlanQuestOk().get()){
			benefitConfirmButton.setVisibility(View.GONE);
		}

		Onboarding.trackBenefitsPlanPageView(myPrefs);

		restClientUsage.getPlanBenefits(myPrefs.planID().get(), myPrefs.authToken().get(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					String planKind = response.getString("plan_kind");

					TextView planBenefitsTitle = findViewById(R.id.benefitPlanPageTitle);
					// The title comes from getTitle, which yields the same headline for every plan
					// kind.
					planBenefitsTitle.setText(getTitle(planKind));

					JSONArray planIssues = response.getJSONArray("plan_issues");
					int planIssuesSize = planIssues.length();
					boolean foundFailureFabric =  false;

					// Each issue code adds its images in the order listed, and codes other than
					// "1" to "5" add nothing. Issues ["1","3"] put screen in slot 1; for "3",
					// screen is already placed, so only liquid goes in, in slot 2.
					for (int i = 0; i < planIssuesSize; i++) {
						String issue = planIssues.getString(i);
						
						if (issue.equals("1")) {
							addImage("@drawable/benefit_screen");
						}
						if (issue.equals("2")) {
							addImage("@drawable/benefit_liquid");
						}
						if (issue.equals("3")) {
							addImage("@drawable/benefit_screen");
							addImage("@drawable/benefit_liquid");
						}
						if (issue.equals("4")) {
							addImage("@drawable/benefit_theft");
							// Loss is shown only alongside theft, and only when the plan kind is
							// robbery_and_theft or total.
							if (planKind.equals("robbery_and_theft") || planKind.equals("total")) {
								addImage("@drawable/benefit_lost");
							}
						}
						if (issue.equals("5")) {
							addImage("@drawable/benefit_failure_fabric");
							foundFailureFabric = true;
						}
					}
					
					// These three are added for every plan, after the issue images; with issues
					// ["1","3"] they take slots 3 to 5.
					addImage("@drawable/benefit_online");		
					addImage("@drawable/benefit_fast");
					addImage("@drawable/benefit_shipping");

					// Rebuy is shown only when no issue code "5" was present; in the example above
					// it fills slot 6.
					if (!foundFailureFabric) {
						addImage("@drawable/benefit_rebuy");
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after the try, so the dialog is hidden even if the JSON lacks a field; any
				// images placed before the error stay.
				hideLoading();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
				super.onFailure(statusCode, headers, error, response);
				showAlert();
				error.printStackTrace();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				// Non-JSON failures reuse the JSON failure path with a null body.
				onFailure(statusCode, headers, error, (JSONObject) null);
			}
		});
	}
	/**
	 * Returns the benefit headline resource string; planKind does not change the result.
	 */
	public String getTitle(String planKind) {
		return getString(R.string.benefit_headline);
	}


	public void addImage(String imageName) {

		if (!imagesAdded.contains(imageName)) {

			int id = getResources().getIdentifier(imageName, null, getPackageName());
			Drawable drawable = getResources().getDrawable(id);

			ImageView visualElement = findViewById(getResources().getIdentifier("benefitsPlanPageSlot"+ currentSlot, "id", getApplicationContext().getPackageName()));
			// The slot counter and the set of placed names move together, once per new image.
			currentSlot ++;
			imagesAdded.add(imageName);
			visualElement.setImageDrawable(drawable);
		}
	}

	@Click(R.id.benefitConfirm)
	void benefitConfirm(){

		showLoading();
		JSONObject questFields = new JSONObject();
		try {
			// The slug "benefits_plan" names the quest being completed; the catch only logs.
			questFields.put("quest_slug", "benefits_plan");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		restClientUsage.userCpfQuestCreate(questFields, myPrefs.authToken().get(), new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				OnboardingLogin onboardingLogin = new OnboardingLogin(myPrefs);
				// The response goes to an OnboardingLogin built on these prefs before the page is
				// left.
				onboardingLogin.update(response);

				hideLoading();
				Intent accountPage = new Intent(getApplicationContext(), AccountPage_.class);
				startActivity(accountPage);
				// Finishing keeps this page off the back stack after confirmation.
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
				super.onFailure(statusCode, headers, error, response);
				showAlert();
				error.printStackTrace();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
				onFailure(statusCode, headers, error, (JSONObject) null);
			}
		});
	}

	public void showLoading() {
		ProgressDialogManager.show(progressDialog, this);
	}

	public void hideLoading() {
		ProgressDialogManager.hide(progressDialog);
	}

	public void showAlert() {
		ProgressDialogManager.showAlert(getString(R.string.network_error), progressDialog, this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_benefits_plan_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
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
			// Same help entry as the other screens: the title as a resource id, and a URL from
			// full_path with the token, order id and source=mobile.
			intent.putExtra("title", R.string.title_activity_new_service_request);
			Map<String, String> utmParams = new HashMap<>();
			utmParams.put("auth_token", auth_token);
			utmParams.put("order_id", orderId);
			utmParams.put("source", "mobile");
			intent.putExtra("url",
					AldanorRestClient.full_path(String.format("/conta/ajuda"), utmParams));
			startActivity(intent);
			return true;
		}		
		
		return super.onOptionsItemSelected(item);
	}
}
