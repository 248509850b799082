/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived logs the
 * sender and payloads, and calls sendNotification only when the data map has a notify key.
 * sendNotification picks the target screen from the optional url entry and wraps it in a one-shot
 * PendingIntent. On Android 8.0 and later it makes sure the notification channel exists, then
 * posts the notification. createID supplies both the PendingIntent request code and the
 * notification id from the current time.
 */
package br.com.aldanor.pitzionboarding;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FOO";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        Log.e(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Only the presence of the key counts and its value is never read, so notify set to any
        // value, even false, still shows a notification.
        if(data.containsKey("notify")) {
            sendNotification(data);
        }

    }

    private void sendNotification(Map<String, String> data) {
        // Both values come straight from the data map and are null when the sender leaves out
        // title or content.
        String title = data.get("title");
        String msg = data.get("content");
        Intent intent;

        if (data.containsKey("url")) {

            intent = new Intent(this, WebViewActivity_.class);
            intent.putExtra("url", data.get("url"));
            intent.putExtra("title", data.get("title"));

        } else {
            intent = new Intent(this, AccountPage_.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, createID(), intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so running this on every message keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String id = "Aldanor-Channel-Id_01";
            CharSequence name = "Aldanor-App-Notifications";
            String description = "Notificações Aldanor";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);

            notificationManager.createNotificationChannel(channel);

        }

        // This channel id must stay identical to the one created above, or on API 26 and later the
        // notification is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Aldanor-Channel-Id_01")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        notificationManager.notify(createID(), notificationBuilder.build());
    }

    /**
     * Formats the current day of month, hour, minute and second as digits, e.g. the 15th at
     * 09:30:42 gives 15093042; the largest value, 31235959, fits in an int. Ids repeat every
     * month, and two notifications in the same second get the same id, so the later one replaces
     * the earlier.
     */
    public int createID(){
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss",  Locale.US).format(now));
    }
}
