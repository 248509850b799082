/*
 * Support screen that reads the order id and auth token from preferences once at creation, offers
 * a phone call and a chat, and has a menu linking to other account screens. Calling takes two
 * steps: suportCallPhone raises CanCallPhoneFlag and requests CALL_PHONE, then
 * onRequestPermissionsResult places the call only if the flag is still set and the first result is
 * granted.
 */
package br.com.aldanor.pitzionboarding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClient;
import br.com.aldanor.pitzionboarding.dialog.DialogHelper;
import br.com.aldanor.pitzionboarding.services.AndroidPermissionsHelper;

import java.util.HashMap;
import java.util.Map;

public class SuportPage extends Activity {

    AndroidPermissionsHelper permissionsHelper;
    Boolean CanCallPhoneFlag;
    String orderId;
    String auth_token;
    DialogHelper dialogHelper;

    MyPrefs_ myPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suport_page);

        // Requires a theme with an action bar, because getActionBar() returns null otherwise.
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Captured once here, so the service request menu uses these values even if the
        // preferences change while this screen is open.
        orderId = myPrefs.orderId().get();
        auth_token = myPrefs.authToken().get();

        permissionsHelper = new AndroidPermissionsHelper(this, getApplicationContext(), getPackageName(), getPackageManager());
        CanCallPhoneFlag = false;
    }

    protected void suportCallPhone() {
        CanCallPhoneFlag = true;
        permissionsHelper.requestPermission(Manifest.permission.CALL_PHONE);
    }

    public void chatButton() {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
        intent.putExtra("title", R.string.title_activity_chat);

        Map<String, String> params = new HashMap<String, String>();
        params.put("source", "mobile");

        intent.putExtra("url", AldanorRestClient.full_path(String.format("/chat"), params));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, does nothing; only the first
        // entry is checked because only CALL_PHONE is requested.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The flag ties a grant to a call request, so a grant that did not follow
                // suportCallPhone places no call.
                if (CanCallPhoneFlag) {
                    Intent intentCall = new Intent(Intent.ACTION_CALL);
                    // Dials the number from the aldanor_full_phone_number resource with ACTION_CALL,
                    // which needs CALL_PHONE.
                    intentCall.setData(Uri.parse("tel:" + getString(R.string.aldanor_full_phone_number)));
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        startActivity(intentCall);
                    } else {
                        startActivity(intentCall);
                    }
                    // Cleared after dialing, so a later grant does not place a second call without
                    // another tap.
                    CanCallPhoneFlag = false;
                }
            } else {
                // The denial dialog is shown whether or not a call was requested.
                dialogHelper.showDialogButtonClick(getString(R.string.dialog_denied_permission));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_suport_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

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
        // Opens the service request page at /conta/ajuda in the web view, passing the cached auth
        // token and order id plus source=mobile.
        if (id == R.id.actionServiceRequest) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity_.class);
            intent.putExtra("title", R.string.title_activity_new_service_request);

            Map<String, String> params = new HashMap<String, String>();
            params.put("auth_token", auth_token);
            params.put("order_id", orderId);
            params.put("source", "mobile");

            intent.putExtra("url", AldanorRestClient.full_path(String.format("/conta/ajuda"), params));
            startActivity(intent);
            return true;
        }
        // Unhandled items fall through to the default Activity handling, which returns false for
        // items it does not process.
        return super.onOptionsItemSelected(item);
    }
}
