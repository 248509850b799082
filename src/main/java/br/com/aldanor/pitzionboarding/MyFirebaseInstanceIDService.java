/*
 * Keeps the server's copy of this device's Firebase Cloud Messaging token current. When Firebase
 * reports a new token, onTokenRefresh first stores it in the shared preferences under fcmToken. It
 * then passes the token to sendRegistrationToServer. That method posts the token together with the
 * stored order id and auth token through the REST client bean.
 */
package br.com.aldanor.pitzionboarding;

import android.util.Log;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.sharedpreferences.Pref;
import org.json.JSONObject;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Pref
    MyPrefs_ myPrefs;

    @Bean
    AldanorRestClientUsage restClientUsage;

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String fcm_token = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "FcmTokenID: " + fcm_token);
        // Storing the token before the upload keeps it locally even if the request below fails.
        // NewLogin checks this same entry to decide whether a token still has to be requested.
        myPrefs.fcmToken().put(fcm_token);
        sendRegistrationToServer(fcm_token);
    }

    /**
     * Sends the FCM token together with the stored order id to the server,
     * if an order id is stored.
     *
     * @param fcm_token The new token.
     */
    private void sendRegistrationToServer(String fcm_token) {
        String orderID = myPrefs.orderId().get();

        // orderId defaults to the empty string, so until an order is stored the token is kept only
        // locally and nothing is sent.
        if(!orderID.isEmpty()) {
            JSONObject params = new JSONObject();
            try {
                params.put("fcm_token", fcm_token);
                params.put("order_id", orderID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            restClientUsage.updateFcmToken(params, myPrefs.authToken().get(), new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // A failed upload is only printed; this class makes no second attempt and
                    // keeps no record of the failure.
                    throwable.printStackTrace();

                }
            });
        }
    }
}
