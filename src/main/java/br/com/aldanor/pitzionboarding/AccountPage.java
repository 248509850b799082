/*
 * Account screen that shows a greeting, subscription date, email and profile-completion bar, all
 * read from stored preferences, and links to the plan, edit, support, FAQ and service-request
 * pages. onCreate starts a data refresh before building the views. The refresh's response handler
 * writes new values into preferences through OnboardingLogin but does not redraw the views. A
 * service request first asks for the camera permission, and the permission callback then opens a
 * web view whose URL carries the auth token and order id. myPrefs and restClientUsage are
 * dereferenced from onCreate onward, so both must be set before it runs.
 */
package br.com.aldanor.pitzionboarding;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.services.AndroidPermissionsHelper;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountPage extends Activity {

    MyPrefs_ myPrefs;
    ProgressDialog progressDialog;
    ProgressDialogManager dialogManager;
    AldanorRestClientUsage restClientUsage;
    AndroidPermissionsHelper permissionsHelper;
    ProgressBar progressBar;
    /**
     * orderId and auth_token are copied once in onCreate. The FAQ and service-request URLs use
     * these copies, so a token updated later by getUpdatedData is not seen until the activity is
     * created again.
     */
    String orderId;
    String auth_token;

    @Override
    protected void onStart() {
        super.onStart();
        // The helper is rebuilt on every onStart, and newServiceRequestButton depends on it.
        permissionsHelper = new AndroidPermissionsHelper(this, getApplicationContext(), getPackageName(), getPackageManager());
        // Marks the profile as completed the first time the page starts. Later starts find the
        // flag already true and skip the write.
        if (!myPrefs.profileCompleted().get()){
            myPrefs.profileCompleted().put(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is asynchronous and starts before setContentView. Its result only updates
        // preferences, so the views built below show the values stored at this moment.
        getUpdatedData();
        setContentView(R.layout.activity_account_page);
        orderId = myPrefs.orderId().get();
        auth_token = myPrefs.authToken().get();
        dialogManager = new ProgressDialogManager();
        progressDialog = new ProgressDialog(this);
        configureQuestProgressBar();
        ((TextView)findViewById(R.id.title_accountPage)).setText(myPrefs.userName().get().isEmpty()? "Olá!":String.format(getString(R.string.greeting), myPrefs.userName().get()));
        ((TextView)findViewById(R.id.subscribedAtTextView)).setText(myPrefs.subscribedAt().get());
        ((TextView)findViewById(R.id.userEmail)).setText(myPrefs.userEmail().get());
        Onboarding.trackAccountPageView(myPrefs);
    }

    public void configureQuestProgressBar(){
        progressBar = findViewById(R.id.progressBar);
        // One stored percentage feeds the bar and both labels: a value of 40 sets progress 40, the
        // title "Você já completou 40% do seu cadastro" and the legend "40%".
        progressBar.setProgress(myPrefs.questsPorcentageCompleted().get());
        ((TextView) findViewById(R.id.progressBarTitle)).setText("Você já completou " + String.valueOf(myPrefs.questsPorcentageCompleted().get()) + "% do seu cadastro");
        ((TextView) findViewById(R.id.progressBarLegend)).setText(String.valueOf(myPrefs.questsPorcentageCompleted().get()) + "%");
    }

    public void myPlanBtn() {
        startActivity(new Intent(getApplicationContext(), MyAccountMenu_.class));
    }

    void progressBarDetailsButton() {
        startActivity(new Intent(getApplicationContext(), AccountQuestPage_.class));
    }

    public void editUserDataBtn() {
        startActivity(new Intent(getApplicationContext(), UserAccountEdit_.class));
    }

    public void helpBtn() {
        startActivity(new Intent(getApplicationContext(), SuportPage_.class));
    }

    public void faqBtn() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
        // The title extra is the string resource id, an int, not the text itself.
        intent.putExtra("title", R.string.title_activity_faq);
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", auth_token);
        // The URL is "/faq" with auth_token passed as a parameter through full_path.
        intent.putExtra("url", AldanorRestClient.full_path(String.format("/faq"), params));
        startActivity(intent);
    }

    public void newServiceRequestButton() {
        // The answer comes back in onRequestPermissionsResult, which opens the service-request
        // page.
        permissionsHelper.requestPermission(Manifest.permission.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Opens the service request page once per returned result, whatever its value
        for (int permission : grantResults){
            // The loop runs once per entry in grantResults. One camera permission opens one page,
            // and an empty array, which Android returns when the request is interrupted, opens
            // none. Neither requestCode nor the granted or denied value is checked.
            Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
            intent.putExtra("title", R.string.title_activity_new_service_request);
            Map<String, String> params = new HashMap<String, String>();
            params.put("auth_token", auth_token);
            params.put("order_id", orderId);
            params.put("utm_source","customer_app");
            // This utm_medium value tells this button apart from the options-menu item, which
            // builds the same URL with a different medium.
            params.put("utm_medium","account_page_activity_service_request_button");
            intent.putExtra("url", AldanorRestClient.full_path(String.format("/conta/ajuda"), params));
            startActivity(intent);
        }
    }

    public void showLoading(){
        // The dialog manager shows the single ProgressDialog created in onCreate, and hideLoading
        // hides that same dialog.
        dialogManager.show(progressDialog, this);
    }

    public void showAlert(){
        dialogManager.showAlert(getString(R.string.network_error), progressDialog, this);
    }

    public void hideLoading(){
        dialogManager.hide(progressDialog);
    }

    public void getUpdatedData() {
        String authToken = myPrefs.authToken().get();
        restClientUsage.getUpdatedData("", authToken, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                OnboardingLogin login = new OnboardingLogin(myPrefs);
                // The response body is written into preferences, so later screens, and this one
                // when recreated, read the refreshed values.
                login.update(response);
                // Asks Firebase for a token only when none is stored. The return value is
                // discarded here.
                if(myPrefs.fcmToken().get().isEmpty()) {
                    FirebaseInstanceId.getInstance().getToken();
                }
                Onboarding.trackGetUpdatedDataSuccess(myPrefs);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject response) {
                super.onFailure(statusCode, headers, errorResponse, response);
                Onboarding.trackGetUpdatedDataFailure(myPrefs);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable errorResponse) {
                // Failures whose body is a plain string are forwarded to the JSON variant with a
                // null body, so both failure shapes are tracked the same way.
                onFailure(statusCode, headers, errorResponse, (JSONObject) null);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_account_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Each matching branch starts a screen and returns true to mark the item as handled. Any
        // other id falls through to the superclass.
        int id = item.getItemId();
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
        // This builds the same service-request URL as the permission path, but without asking for
        // the camera permission and with its own utm_medium.
        if (id == R.id.actionServiceRequest) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
            intent.putExtra("title", R.string.title_activity_new_service_request);
            Map<String, String> params = new HashMap<String, String>();
            params.put("auth_token", auth_token);
            params.put("order_id", orderId);
            params.put("utm_source","customer_app");
            params.put("utm_medium","account_page_activity_menu_service_request_button");
            intent.putExtra("url", AldanorRestClient.full_path(String.format("/conta/ajuda"), params));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
