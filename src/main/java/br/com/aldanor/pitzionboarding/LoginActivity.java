/*
 * Entry screen that looks up an order from a CPF and billet typed by the user. onStart goes
 * straight to AccountPage once the profileCompleted flag is set. The find button validates the
 * input, queries the server, stores the returned order id in MyPrefs and opens OrderFound with the
 * CPF, user name and order id as extras. The other buttons open NewLogin or an external page in
 * the browser.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_login)
public class LoginActivity extends Activity {

    @Pref
    MyPrefs_ myPrefs;

    EditText billetEditText;
    EditText cpfEditText;

    ProgressDialogManager dialogManager;
    ProgressDialog progressDialog;

    @Bean
    AldanorRestClientUsage restClientUsage;
    /**
     * Kept as a field so that the success callback, which runs later, passes on the CPF that was
     * searched.
     */
    String cpf;

    @Override
    protected void onStart() {
        super.onStart();

        // Set by AccountQuestPage, so a user who has reached that page skips this login on later
        // starts.
        if (myPrefs.profileCompleted().get()) {
            startActivity(new Intent(getApplicationContext(), AccountPage_.class));
            // finish drops the login screen so that back does not return to it.
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        dialogManager = new ProgressDialogManager();
        progressDialog = new ProgressDialog(this);

        billetEditText = findViewById(R.id.billetEditText);
        cpfEditText = findViewById(R.id.cpfEditText);
        Onboarding.trackLoginView(myPrefs);
    }

    @Click(R.id.aboutButton)
    @SuppressWarnings(value= {"unused"})
    void aboutButton(){
        Uri url = Uri.parse("https://www.company.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        startActivity(intent);
    }

    @Click(R.id.alreadyClientButton)
    @SuppressWarnings(value= {"unused"})
    void alreadyClientButton(){
        startActivity(new Intent(getApplicationContext(), NewLogin_.class));
    }

    @Click(R.id.findClientButton)
    @SuppressWarnings(value= {"unused"})
    void findClientButton() {
        cpf = cpfEditText.getText().toString();
        String billet = billetEditText.getText().toString();

        // The fields count as missing only when both are empty; otherwise the CPF must be exactly
        // 11 characters. CPF "" with billet "123" reaches the invalid CPF toast, while an
        // 11-character CPF is sent even with an empty billet.
        if (cpf.length() == 0 && billet.length() == 0) {
            Toast.makeText(getApplicationContext(), R.string.error_required_fields, Toast.LENGTH_SHORT).show();
        } else if (cpf.length() == 11) {
            showLoading();
            restClientUsage.findOrderByBilletAndCpf(billet, cpf, new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    hideLoading();
                    // The "" defaults stay if a field is missing from the response, and OrderFound
                    // still opens with them.
                    String userName = "";
                    String orderId = "";
                    try {
                        userName = response.getString("user_name");
                        orderId = response.getString("order_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent orderFoundActivity = new Intent(getApplicationContext(), OrderFound_.class);
                    orderFoundActivity.putExtra("cpf", cpf);
                    orderFoundActivity.putExtra("userName", userName);
                    orderFoundActivity.putExtra("orderId", orderId);
                    // The order id is stored before OrderFound starts so later screens can read it
                    // from prefs; this activity stays on the back stack.
                    myPrefs.orderId().put(orderId);
                    startActivity(orderFoundActivity);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
                    super.onFailure(statusCode, headers, error, response);
                    hideLoading();
                    // Every failure shows the same order not found toast, whatever its cause.
                    Toast.makeText(getApplicationContext(), R.string.order_not_found, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                    // Non-JSON failures reuse the JSON failure path with a null body.
                    onFailure(statusCode, headers, error, (JSONObject) null);
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), R.string.error_invalid_cpf, Toast.LENGTH_SHORT).show();
        }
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
}
