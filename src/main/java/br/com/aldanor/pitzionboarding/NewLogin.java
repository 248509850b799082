/*
 * Login screen that authenticates a user by CPF and password. onCreate binds the input fields and
 * the progress dialog. nextButton saves the CPF, checks that it is 11 characters long and posts
 * the credentials through the REST client bean. On success the response goes to OnboardingLogin
 * with the preferences, a Firebase token is requested if none is stored, and the account page
 * replaces this screen. Any failure shows an invalid-password message.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLogin extends Activity {

    ProgressDialogManager dialogManager;
    ProgressDialog progressDialog;
    EditText cpfEditText;
    EditText passwordEditText;
    EditText passwordConfirmationEditText;

    @Pref
    MyPrefs_ myPrefs;

    @Bean
    AldanorRestClientUsage restClientUsage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);

        dialogManager = new ProgressDialogManager();
        progressDialog = new ProgressDialog(this);

        cpfEditText = findViewById(R.id.cpfEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        passwordConfirmationEditText = findViewById(R.id.passwordConfirmationEditText);

        Onboarding.trackNewLoginView(myPrefs);
    }

    void nextButton() {
        String cpf = cpfEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // The CPF is saved before validation and before the request, so it is stored even when the
        // length check fails or the login is rejected.
        myPrefs.userCPF().put(cpf);

        JSONObject params = new JSONObject();

        try {
            params.put("cpf", cpf);
            params.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the length is checked: 11 digits such as 12345678901 pass, while a formatted
        // 123.456.789-01 has 14 characters and is refused without a request.
        if (cpf.length() == 11) {
            showLoading();
            restClientUsage.authenticate(params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    new OnboardingLogin(myPrefs).update(response);

                    hideLoading();

                    // getToken's result is discarded. The call only has Firebase produce a token
                    // when none is stored; that token then reaches onTokenRefresh in
                    // MyFirebaseInstanceIDService to be saved.
                    if (myPrefs.fcmToken().get().isEmpty()) {
                        FirebaseInstanceId.getInstance().getToken();
                    }

                    Onboarding.trackLoggedIn(myPrefs);
                    Intent intent = new Intent(getApplicationContext(), AccountPage_.class);
                    startActivity(intent);
                    // finish removes the login screen, so Back from the account page does not
                    // return here.
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);

                    Onboarding.trackLoginFailure(myPrefs);
                    hideLoading();
                    // Both failure overloads end here, so this message appears for any failed
                    // request, not only for wrong credentials.
                    Toast.makeText(getApplicationContext(), R.string.error_invalid_password, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // The cast picks the JSONObject overload above, so error bodies that are not
                    // JSON share the same handling.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), R.string.error_invalid_cpf, Toast.LENGTH_SHORT).show();
        }

    }

    public void forgotPasswordButton() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);

        intent.putExtra("title", R.string.title_activity_recover_password);

        Map<String, String> params = new HashMap<>();
        params.put("source", "mobile");

        intent.putExtra("url", AldanorRestClient.full_path(String.format("/chat"), params));
        startActivity(intent);
    }

    public void showAlert() {
        ProgressDialogManager.showAlert(getString(R.string.network_error), progressDialog, this);
    }

    public void showLoading() {
        ProgressDialogManager.show(progressDialog, this);
    }

    public void hideLoading() {
        ProgressDialogManager.hide(progressDialog);
    }

    /**
     * Starts the login activity without calling finish, so this screen stays on the back stack.
     */
    public void backActivity(){
        startActivity(new Intent(this.getApplicationContext(), LoginActivity_.class));
    }
}
