/*
 * Collects a password and its confirmation for the CPF passed in from OrderFound, then asks the
 * backend to create the user for the stored order. On success the response is saved through
 * OnboardingLogin and the account edit screen opens. When the server's error JSON has a cpf key,
 * the user goes to NewLogin_ instead, because that CPF is already registered. backActivity returns
 * to OrderFound_ with the same three extras this screen received, so that screen can show them
 * again.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFinderForm extends Activity {

    TextView cpfTextView;

    EditText passwordEditText;

    EditText passwordConfirmationEditText;

    AldanorRestClientUsage restClientUsage;

    ProgressDialog progressDialog;
    ProgressDialogManager dialogManager;

    MyPrefs_ myPrefs;

    String orderId;
    String cpf;
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_finder_form);

        dialogManager = new ProgressDialogManager();
        progressDialog = new ProgressDialog(this);

        cpfTextView = findViewById(R.id.cpfTextView);

        passwordEditText = findViewById(R.id.passwordEditText);
        passwordConfirmationEditText = findViewById(R.id.passwordConfirmationEditText);

        // Extras come from OrderFound.nextButton; without them the CPF view stays empty, and
        // nextButton rejects the form because its length is 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = (String) extras.get("userName");
            orderId = (String) extras.get("orderId");
            cpf = (String) extras.get("cpf");
            cpfTextView.setText(cpf);
        }

        Onboarding.trackOrderFinderFormView(myPrefs);
    }

    void nextButton() {
        // This local cpf shadows the field and reads the displayed text; the order id sent below
        // comes from preferences, not from the extras.
        String cpf = cpfTextView.getText().toString();
        String password = passwordEditText.getText().toString();
        String passwordConfirmation = passwordConfirmationEditText.getText().toString();

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("order_id", myPrefs.orderId().get());
            jsonParams.put("cpf", cpf);
            jsonParams.put("password", password);
            jsonParams.put("password_confirmation", passwordConfirmation);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Length is the only client-side check: "12345678909" passes, while a formatted
        // "123.456.789-09" (14 characters) is rejected. The two passwords are not compared here;
        // that is left to the server.
        if (cpf.length() == 11) {
            showLoading();
            restClientUsage.createUser(jsonParams, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    OnboardingLogin login = new OnboardingLogin(myPrefs);
                    login.update(response);

                    hideLoading();
                    Intent intent = new Intent(getApplicationContext(), UserAccountEdit_.class);
                    startActivity(intent);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    hideLoading();

                    // A cpf key in the error body marks an already registered CPF; any other
                    // failure, including a null body, shows the password error.
                    if (errorResponse != null && errorResponse.has("cpf")) {
                        Intent intent = new Intent(getApplicationContext(), NewLogin_.class);
                        startActivity(intent);
                        Toast.makeText(getApplicationContext(), "CPF j\u00e1 cadastrado, fa\u00e7a o seu login", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), R.string.error_password, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // Non-JSON failures are routed to the JSON handler with a null body, so they
                    // always end in the generic password error toast.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else {
            Toast.makeText(getApplicationContext(), R.string.error_invalid_cpf, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlert() {
        String errorMessage = getString(R.string.network_error);
        ProgressDialogManager.showAlert(errorMessage, progressDialog, this);
    }

    public void showLoading() {
        ProgressDialogManager.show(progressDialog, this);
    }

    public void hideLoading() {
        ProgressDialogManager.hide(progressDialog);
    }

    public void backActivity(){
        Intent intent = new Intent(getApplicationContext(), OrderFound_.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("cpf", cpf);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }
}
