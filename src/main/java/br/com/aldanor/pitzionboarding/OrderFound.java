/*
 * Shows the customer name for a found order and passes the order id, CPF and name on to
 * OrderFinderForm_; a chat button opens the support chat in WebViewActivity_.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import java.util.HashMap;
import java.util.Map;

public class OrderFound extends Activity {

    TextView orderFoundUserName;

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
        setContentView(R.layout.activity_order_found);

        dialogManager = new ProgressDialogManager();
        progressDialog = new ProgressDialog(this);

        orderFoundUserName = findViewById(R.id.orderFoundUserName);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = (String) extras.get("userName");
            orderId = (String) extras.get("orderId");
            cpf = (String) extras.get("cpf");
            // A missing, empty or literal "null" name is replaced by placeholder text, and
            // nextButton forwards that replacement as userName.
            if (userName == null || userName.length() == 0 || userName.equals("null")) {
                userName = "Nome n\u00e3o cadastrado";
            }
            orderFoundUserName.setText(userName);
        }

        Onboarding.trackOrderFound(myPrefs);
    }

    /**
     * If the activity started without extras, all three fields are still null and are forwarded as
     * nulls.
     */
    void nextButton() {
        Intent intent = new Intent(getApplicationContext(), OrderFinderForm_.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("cpf", cpf);
        intent.putExtra("userName", userName);
        startActivity(intent);
    }

    public void chatButton() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
        // The title extra is the string resource id as an int, not the text itself.
        intent.putExtra("title", R.string.title_activity_chat);

        Map<String, String> params = new HashMap<String, String>();
        params.put("source", "mobile");

        // The URL comes from AldanorRestClient.full_path, built from the /chat path and the params
        // map holding source=mobile.
        intent.putExtra("url", AldanorRestClient.full_path(String.format("/chat"), params));
        startActivity(intent);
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
}
