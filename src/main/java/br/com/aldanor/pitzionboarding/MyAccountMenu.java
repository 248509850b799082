/*
 * Account menu that shows the first name, device IMEI and device name from MyPrefs. It links to
 * the benefits page, to auto renewal and help pages, and to the other account screens. The web
 * pages open in WebViewActivity with a URL built by AldanorRestClient.full_path from a path, the
 * stored auth token and order id, and utm tags naming this screen and the button used.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_my_account_menu)
public class MyAccountMenu extends Activity {

	@Pref
	MyPrefs_ myPrefs;

	int planID;
	String orderId, auth_token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account_menu);

		orderId = myPrefs.orderId().get();
		planID = myPrefs.planID().get();
		auth_token = myPrefs.authToken().get();

		TextView user_name = findViewById(R.id.user_name);
		// Only the first space-separated word is shown, so a stored two-word name shows its first
		// word; an empty name splits into one empty element, so index 0 still exists.
		user_name.setText(myPrefs.userName().get().split(" ")[0]);

		TextView order_number = findViewById(R.id.order_number);
		// The order_number view is filled with the stored device IMEI.
		order_number.setText(myPrefs.deviceImei().get());

		TextView device_model = findViewById(R.id.device_model);
		device_model.setText(myPrefs.deviceName().get());
	}

	@Click(R.id.benefitsPageButton)
	void benefitsPageButton(){
		Intent benefitsPageActivity = new Intent(getApplicationContext(), BenefitsPlanPage_.class);
		// Opens the benefits page with shouldShowButton=false as an extra.
		benefitsPageActivity.putExtra("shouldShowButton", false);
		startActivity(benefitsPageActivity);
	}

	@Click(R.id.autoRenewalButton)
	void autoRenewalButton(){
		Intent autoRenewalActivity = new Intent(getApplicationContext(), WebViewActivity_.class);
		// The title is passed as a string resource id, not as text.
		autoRenewalActivity.putExtra("title", R.string.title_activity_auto_renewal);
		Map<String, String> utmParams = new HashMap<>();
		utmParams.put("auth_token", auth_token);
		utmParams.put("order_id", orderId);
		// utm_source and utm_medium tag the request as coming from the auto renewal button; the
		// service request item below sends its own utm_medium value.
		utmParams.put("utm_source", "customer_app");
		utmParams.put("utm_medium", "my_account_menu_activity_button");

		autoRenewalActivity.putExtra("url",
			AldanorRestClient.full_path(String.format("/conta/renovacao-automatica"), utmParams));

		startActivity(autoRenewalActivity);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_my_account_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// This menu handles home, account edit, support and service request; each returns true,
		// and other ids fall through to the default Activity handling.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.actionHome) {
			startActivity(new Intent(getApplicationContext(), AccountPage_.class));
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
			intent.putExtra("title", R.string.title_activity_new_service_request);
			// Same help path as the other screens, but tagged with utm_source and utm_medium
			// instead of source=mobile.
			Map<String, String> utmParams = new HashMap<>();
			utmParams.put("auth_token", auth_token);
			utmParams.put("order_id", orderId);
			utmParams.put("utm_source", "customer_app");
			utmParams.put("utm_medium", "my_account_menu_activity_open_service_request_button");
			intent.putExtra("url",
					AldanorRestClient.full_path(String.format("/conta/ajuda"), utmParams));
			startActivity(intent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
