/*
 * Lets the user review and edit their contact details, address and contact preferences, then sends
 * them to the server. onCreate fills read-only labels and editable fields from the shared
 * preferences in myPrefs. saveDataButton reads the fields back, validates them, writes non-empty
 * values to the same preferences and posts a JSON copy through restClientUsage. A successful reply
 * is passed to OnboardingLogin, marks the profile complete and moves on to AccountPage_; a failure
 * shows a network alert. hideLoading is called at the end of onCreate and on success.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.aldanor.pitzionboarding.services.OnboardingLogin;
import br.com.aldanor.pitzionboarding.utils.ProgressDialogManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.StringPrefField;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.activity_user_account_edit)
public class UserAccountEdit extends Activity {

    /**
     * Preferences behind every field on this screen. AndroidAnnotations injects them in the
     * generated UserAccountEdit_ subclass before this onCreate body runs, which is why other
     * screens start UserAccountEdit_ rather than this class.
     */
    @Pref
    MyPrefs_ myPrefs;

     TextView textViewUserIMEI, textViewUserName, textViewModelName, textViewPurchaseDate;

    EditText editTextUserEmail, cellPhoneNumberEditText, cellPhoneDDDEditText;

    EditText editTextUserAddress, editTextUserAddressNumber, editTextUserAddressComplement,
             editTextUserAddressNeighborhood, editTextUserAddressZipcode,  editTextUserAddressState,
             editTextUserAddressCity;

    CheckBox checkBoxAppActivationContactEmail, checkBoxAppActivationContactWhatsapp,
             checkBoxAppActivationContactSms, checkBoxAppActivationContactCellphone;

    ProgressDialogManager dialogManager;

    ProgressDialog progressDialog;

    AldanorRestClientUsage restClientUsage;

    /**
     * Read once in onCreate and used only to build the service-request link in the menu;
     * saveDataButton reads the same values from myPrefs again.
     */
    String orderId, auth_token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_edit);
        dialogManager = new ProgressDialogManager();
        progressDialog = new ProgressDialog(this);

        orderId = myPrefs.orderId().get();
        auth_token = myPrefs.authToken().get();

        textViewUserName = findViewById(R.id.textViewUserName);
        textViewModelName = findViewById(R.id.textViewModelName);
        textViewPurchaseDate = findViewById(R.id.textViewUserPurchaseDate);
        textViewUserIMEI = findViewById(R.id.textViewUserIMEI);

        editTextUserEmail = findViewById(R.id.editTextUserEmail);
        cellPhoneNumberEditText = findViewById(R.id.cellPhoneNumberEditText);
        cellPhoneDDDEditText = findViewById(R.id.cellPhoneDDDEditText);

        editTextUserAddress = findViewById(R.id.editViewUserAddress);
        editTextUserAddressNumber = findViewById(R.id.editTextUserAddressNumber);
        editTextUserAddressComplement = findViewById(R.id.editTextUserAddressComplement);
        editTextUserAddressNeighborhood = findViewById(R.id.editTextUserAddressNeighborhood);
        editTextUserAddressZipcode = findViewById(R.id.editTextUserAddressZipcode);
        editTextUserAddressState = findViewById(R.id.editTextUserAddressState);
        editTextUserAddressCity = findViewById(R.id.editTextUserAddressCity);

        checkBoxAppActivationContactEmail = findViewById(R.id.checkBoxAppActivationContactEmail);
        checkBoxAppActivationContactWhatsapp = findViewById(R.id.checkBoxAppActivationContactWhatsapp);
        checkBoxAppActivationContactSms = findViewById(R.id.checkBoxAppActivationContactSms);
        checkBoxAppActivationContactCellphone = findViewById(R.id.checkBoxAppActivationContactCellphone);

        // Name, model, purchase date and IMEI are display-only; saveDataButton neither reads nor
        // sends them.
        textViewUserName.setText(myPrefs.userName().get());
        textViewModelName.setText(myPrefs.deviceName().get());
        textViewPurchaseDate.setText(myPrefs.purchaseDate().get());
        textViewUserIMEI.setText(myPrefs.deviceImei().get());

        // Editable fields start from what is stored in preferences, so the form reopens with the
        // values the last save kept.
        editTextUserEmail.setText(myPrefs.userEmail().get());
        cellPhoneNumberEditText.  setText(myPrefs.userCellPhoneNumber().get());
        cellPhoneDDDEditText.setText(myPrefs.userCellPhoneDDD().get());
        editTextUserAddress.setText(myPrefs.userAddressStreet().get());
        editTextUserAddressNumber.setText(myPrefs.userAddressNumber().get());
        editTextUserAddressComplement.setText(myPrefs.userAddressComplement().get());
        editTextUserAddressNeighborhood.  setText(myPrefs.userAddressNeighborhood().get());
        editTextUserAddressZipcode.setText(myPrefs.userAddressZipcode().get());
        editTextUserAddressState.  setText(myPrefs.userAddressState().get());
        editTextUserAddressCity.setText(myPrefs.userAddressCity().get());

        checkBoxAppActivationContactEmail.setChecked(myPrefs.contactEmail().get());
        checkBoxAppActivationContactWhatsapp.setChecked(myPrefs.contactWhatsapp().get());
        checkBoxAppActivationContactSms.setChecked(myPrefs.contactSms().get());
        checkBoxAppActivationContactCellphone.setChecked(myPrefs.contactCellphoneNotification().get());
        // Calls hideLoading so the form first appears without the progress dialog.
        hideLoading();
        Onboarding.trackUserAccountEditView(myPrefs);
    }

    /**
     * Bound by AndroidAnnotations to the save button. All four validations run before a branch is
     * chosen. Only when all pass are preferences and the server updated; otherwise a single alert
     * reports the first failing check, in the order email, cellphone, address, zipcode.
     */
    @Click(R.id.saveDataButton)
    void saveDataButton() {

        String userEmail, userCellPhoneDDD, userCellPhoneNumber, userAddressStreet,  userAddressNumber, userAddressComplement,
                userAddressNeighborhood, userAddressZipCode, userAddressState, userAddressCity;
        boolean  contactEmail, contactSms, contactWhatsapp ,contactCellphone;
        String fcmToken, finalFCMToken;

        userEmail  = editTextUserEmail.getText().toString();
        userCellPhoneDDD  = cellPhoneDDDEditText.getText().toString();
        userCellPhoneNumber = cellPhoneNumberEditText.getText().toString();
        userAddressStreet  = editTextUserAddress.getText().toString();
        userAddressNumber = editTextUserAddressNumber.getText().toString();
        userAddressComplement = editTextUserAddressComplement.getText().toString();
        userAddressNeighborhood = editTextUserAddressNeighborhood.getText().toString();
        userAddressZipCode = editTextUserAddressZipcode.getText().toString();
        userAddressState = editTextUserAddressState.getText().toString();
        userAddressCity = editTextUserAddressCity.getText().toString();

        contactEmail = checkBoxAppActivationContactEmail.isChecked();
        contactSms = checkBoxAppActivationContactSms.isChecked();
        contactWhatsapp = checkBoxAppActivationContactWhatsapp.isChecked();
        contactCellphone = checkBoxAppActivationContactCellphone.isChecked();

        // An empty stored token falls back to asking FirebaseInstanceId directly; the fetched
        // value is only sent, never written back to myPrefs.
        fcmToken = myPrefs.fcmToken().get();
        if(fcmToken.isEmpty())
            finalFCMToken = FirebaseInstanceId.getInstance().getToken();
        else
            finalFCMToken = fcmToken;


        // The complement is not in this list, so it is the one address field that may be left
        // blank.
        boolean 		validAddressFields = validateAddressFields(new String[] {
                userAddressStreet, userAddressNumber, userAddressNeighborhood,
                userAddressZipCode, userAddressState, userAddressCity});
        boolean         validZipcode       = validateZipcode(userAddressZipCode);
        boolean         validCellphone     = validateCellphoneNumber(userCellPhoneDDD, userCellPhoneNumber);
        boolean         validEmail         = validateEmail(userEmail);

        if (validAddressFields && validZipcode && validCellphone && validEmail) {

            // The server receives the phone combined, for example "(11) 912345678" under
            // cell_phone, while preferences keep the DDD and the number apart.
            String userCellPhone = String.format("(%s) %s", userCellPhoneDDD, userCellPhoneNumber);
            // The CPF cannot be edited here; the stored value is sent back with the update.
            String userCPF       = myPrefs.userCPF().get();

            // Preferences are written before the request goes out, so local edits stay saved even
            // if the server call fails. Empty strings are skipped by insertDataIntoPrefs, so a
            // cleared complement keeps its old stored text.
            insertDataIntoPrefs(myPrefs.userEmail(), userEmail);
            insertDataIntoPrefs(myPrefs.userCellPhoneNumber(), userCellPhoneNumber);
            insertDataIntoPrefs(myPrefs.userCellPhoneDDD(), userCellPhoneDDD);

            insertDataIntoPrefs(myPrefs.userAddressStreet(), userAddressStreet);
            insertDataIntoPrefs(myPrefs.userAddressNumber(), userAddressNumber);
            insertDataIntoPrefs(myPrefs.userAddressComplement(), userAddressComplement);
            insertDataIntoPrefs(myPrefs.userAddressNeighborhood(), userAddressNeighborhood);
            insertDataIntoPrefs(myPrefs.userAddressZipcode(), userAddressZipCode);
            insertDataIntoPrefs(myPrefs.userAddressState(), userAddressState);
            insertDataIntoPrefs(myPrefs.userAddressCity(), userAddressCity);

            insertDataIntoPrefs(myPrefs.contactEmail(), contactEmail);
            insertDataIntoPrefs(myPrefs.contactSms(), contactSms);
            insertDataIntoPrefs(myPrefs.contactWhatsapp(), contactWhatsapp);
            insertDataIntoPrefs(myPrefs.contactCellphoneNotification(), contactCellphone);

            JSONObject jsonData = new JSONObject();
            insertDataIntoJson(jsonData, "email", userEmail);
            insertDataIntoJson(jsonData, "cell_phone_ddd", userCellPhoneDDD);
            insertDataIntoJson(jsonData, "cell_phone", userCellPhone);

            insertDataIntoJson(jsonData, "address", userAddressStreet);
            insertDataIntoJson(jsonData, "address_number", userAddressNumber);
            insertDataIntoJson(jsonData, "address_complement", userAddressComplement);
            insertDataIntoJson(jsonData, "address_neighborhood", userAddressNeighborhood);
            insertDataIntoJson(jsonData, "address_zipcode", userAddressZipCode);
            insertDataIntoJson(jsonData, "address_state", userAddressState);
            insertDataIntoJson(jsonData, "address_city", userAddressCity);

            insertDataIntoJson(jsonData, "contact_email", contactEmail);
            insertDataIntoJson(jsonData, "contact_sms", contactSms);
            insertDataIntoJson(jsonData, "contact_whatsapp", contactWhatsapp);
            insertDataIntoJson(jsonData, "contact_cellphone", contactCellphone);
            insertDataIntoJson(jsonData, "fcm_token", finalFCMToken);
            insertDataIntoJson(jsonData, "cpf", userCPF);
            insertDataIntoJson(jsonData, "order_id", myPrefs.orderId().get());


            // Shown just before the request; the success handler hides it again.
            showLoading();

            restClientUsage.saveUserData(jsonData, myPrefs.authToken().get(), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The server reply updates the stored login data through OnboardingLogin,
                    // using the same preferences, before profileCompleted is set.
                    new OnboardingLogin(myPrefs).update(response);
                    hideLoading();
                    myPrefs.profileCompleted().put(true);
                    Intent goToNextActivity = new Intent(getApplicationContext(), AccountPage_.class);
                    startActivity(goToNextActivity);
                    // Finishing removes the form, so pressing back on AccountPage_ does not return
                    // to it.
                    finish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    showAlert();
                    throwable.printStackTrace();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // A failure whose body is not JSON is routed to the JSON overload with a null
                    // body, so both kinds of failure show the same network alert.
                    onFailure(statusCode, headers, throwable, (JSONObject) null);
                }
            });
        } else if (!validEmail) {
            // Email is tested first, so an invalid email hides any other problem until it is
            // corrected.
            ProgressDialogManager.showAlert("O email está vazio ou inválido", progressDialog, this);
        } else if (!validCellphone) {
            ProgressDialogManager.showAlert("O DDD e/ou o número do celular estão vazios ou inválidos", progressDialog, this);
        } else if (!validAddressFields) {
            ProgressDialogManager.showAlert("Um ou mais campos de endereço estão vazios ou inválidos", progressDialog, this);
        } else if (!validZipcode) {
            ProgressDialogManager.showAlert("O CEP está vazio ou inválido", progressDialog, this);
        } else
            ProgressDialogManager.showAlert("Um ou mais campos estão vazios ou inválidos...", progressDialog, this);
    }

    /**
     * Shows the network_error string through the shared progressDialog; called by the request's
     * failure handler.
     */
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
     * Only a non-empty string overwrites the preference; an empty field leaves the stored value as
     * it was.
     */
    public void insertDataIntoPrefs(StringPrefField prefsField, String fieldValue) {
        if(!fieldValue.isEmpty() && !fieldValue.equals("")) {
            prefsField.put(fieldValue);
        }
    }

    /**
     * The boxed Boolean accepts the checkbox states through autoboxing; a null value would leave
     * the preference unchanged.
     */
    public void insertDataIntoPrefs(BooleanPrefField prefsField, Boolean fieldValue) {
        if(fieldValue != null) {
            prefsField.put(fieldValue);
        }
    }

    public void insertDataIntoJson(JSONObject jsonObject, String jsonField, String fieldValue){
        // Empty strings, and a null token not yet made by Firebase, are left out of the payload
        // entirely. A blank complement is sent as a missing "address_complement" key, not as "".
        if(fieldValue != null && !fieldValue.isEmpty() && !fieldValue.equals("")) {
            try {
                jsonObject.put(jsonField, fieldValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The checkboxes always give a value, so all four contact flags are in the payload of every
     * request.
     */
    public void insertDataIntoJson(JSONObject jsonObject, String jsonField, Boolean fieldValue){
        if(fieldValue != null) {
            try {
                jsonObject.put(jsonField, fieldValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns false as soon as one entry equals the empty string and true otherwise. Only
     * emptiness is tested, so an entry of a single space passes.
     */
    public boolean validateAddressFields(String[] addressFields) {
        for(int i = 0; i < addressFields.length; i++)
            if(addressFields[i].equals("") || addressFields[i] == null)
                return false;
        return true;
    }

    /**
     * Accepts exactly 8 characters, with no digit check: "01310100" passes, while "01310-100" has
     * 9 characters and fails.
     */
    public boolean validateZipcode(String userAddressZipCode) {
        if(userAddressZipCode.equals("") || userAddressZipCode == null)
            return false;
        return userAddressZipCode.length() == 8;
    }

    /**
     * Needs a DDD of exactly 2 characters and a number of exactly 9, counting characters rather
     * than digits. "11" with "912345678" passes; "011", or a number of 8 characters, fails.
     */
    public boolean validateCellphoneNumber(String DDD, String cellNumber) {
        if(DDD.equals("") || DDD == null )
            return false;
        if(DDD.length() == 2) {
            if(cellNumber.equals("") || cellNumber == null)
                return false;
            return cellNumber.length() == 9;
        }
        return false;
    }

    public boolean validateEmail(String email) {
        if(!email.equals("") && email != null) {
            if (!email.contains("@")) {
                return false;
            } else {
                String[] emailSplit = email.split("@");

                if (emailSplit.length == 2) {
                    if (emailSplit[0].equals("") || emailSplit[0] == null)
                        return false;

                    if (emailSplit[1].equals("") || emailSplit[1] == null)
                        return false;

                    String[] emailSuffixes = {".co", ".net", ".org", ".gov"};

                    for (int i = 0; i < emailSuffixes.length; i++) {
                        if (emailSplit[1].contains(emailSuffixes[i])) {
                            // Pattern.quote is needed because split takes a regular expression, in
                            // which "." would match any character.
                            String[] emailSplitSuf = emailSplit[1].split(Pattern.quote(emailSuffixes[i]));

                            if (emailSplitSuf[0].equals("") || emailSplitSuf[0] == null)
                                return false;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_account_edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Menu targets are started without finishing this screen, so it stays underneath with any
        // unsaved edits.
        if (id == R.id.actionHome) {
            Intent goToNextActivity = new Intent(getApplicationContext(), AccountPage_.class);
            startActivity(goToNextActivity);
            return true;
        }

        if (id == R.id.actionMyAccount) {
            Intent goToNextActivity = new Intent(getApplicationContext(), MyAccountMenu_.class);
            startActivity(goToNextActivity);
            return true;

        }

        if (id == R.id.actionSuport) {
            Intent in = new Intent(getApplicationContext(), SuportPage_.class);
            startActivity(in);
            return true;
        }

        // The title goes in as an int resource id, which WebViewActivity.getTitle resolves because
        // getStringExtra returns null for an int extra. auth_token, order_id and source=mobile are
        // handed to AldanorRestClient.full_path in a map to build the page address.
        if (id == R.id.actionServiceRequest) {
            Intent in = new Intent(getApplicationContext(), WebViewActivity_.class);
            in.putExtra("title", R.string.title_activity_new_service_request);
            Map<String, String> vars = new HashMap<String, String>();
            vars.put("auth_token", auth_token);
            vars.put("order_id", orderId);
            vars.put("source", "mobile");
            in.putExtra("url", AldanorRestClient.full_path(String.format("/conta/ajuda"), vars));
            startActivity(in);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always opens AccountPage_ and closes this form, whatever screen opened it, and any
     * unsaved edits are lost.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(getApplicationContext(), AccountPage_.class);
        startActivity(in);
        finish();
    }
}
