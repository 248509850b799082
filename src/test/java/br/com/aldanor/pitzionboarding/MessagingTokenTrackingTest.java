/*
 * Checks three background paths: push messages that post notifications, the messaging token
 * registered after login, and screen-view tracking sent to Mixpanel and to the server's event log.
 * Push messages are delivered by starting the messaging service with the message as its start
 * intent, and the posted notifications are then read back and cleared. The token test lets the
 * real login run, then starts by hand the instance-ID service that login queued. Server-side
 * effects are awaited by polling the server's per-order records.
 */
package br.com.aldanor.pitzionboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTokenTrackingTest {

    @BeforeClass
    public static void api() throws Exception {
        Api.start();
    }

    private static void push(Application app, String url) {
        // The message fields ride as extras on the start intent; "notify" set to "1" is included
        // in every push here.
        Intent push = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra("notify", "1").putExtra("title", "Aviso").putExtra("content", "Olá");
        if (url != null) push.putExtra("url", url);
        // The service is created and given one start command directly, so it handles exactly this
        // one intent.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
    }

    /** The intents that the posted notifications open, sorted by url; the notifications are then cleared. */
    private static List<Intent> opened(Application app) {
        // Each notification's content PendingIntent is turned back into the intent it would open.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Intent> intents = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications())
            intents.add(shadowOf(notification.contentIntent).getSavedIntent());
        // Cancelling everything means the next call sees only notifications posted after this one.
        manager.cancelAll();
        // String.valueOf turns a missing url into "null", so intents without a url still sort
        // without failing.
        intents.sort(Comparator.comparing(intent -> String.valueOf(intent.getStringExtra("url"))));
        return intents;
    }

    // two pushes with notify each post a notification opening their own url page; one without url opens the account page
    @Test
    public void pushPostsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        push(app, "https://example.org/a");
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) Thread.sleep(10); // notification ids change each second
        push(app, "https://example.org/b");
        List<Intent> intents = opened(app);
        assertEquals(2, intents.size());
        for (Intent intent : intents) assertEquals(WebViewActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/a", intents.get(0).getStringExtra("url"));
        assertEquals("https://example.org/b", intents.get(1).getStringExtra("url"));
        push(app, null);
        // A push with no url opens the account page instead of a web page.
        assertEquals(AccountPage_.class.getName(), opened(app).get(0).getComponent().getClassName());
    }

    // login fetches a token; the started service stores it and sends it with the order id
    @Test
    public void loginRegistersFreshToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewLogin_ login = Robolectric.buildActivity(NewLogin_.class).setup().get();
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("98765432100");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("senha123");
        login.findViewById(R.id.nextButton).performClick();
        // A one-element array lets the lambda keep the service intent it took. The loop takes
        // queued service intents until one carries the instance-ID action.
        Intent[] started = new Intent[1];
        Api.await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && "com.google.firebase.INSTANCE_ID_EVENT".equals(started[0].getAction()));
        // Robolectric does not run started services, so the queued one is created and started
        // here, and it stores the token.
        Robolectric.buildService(MyFirebaseInstanceIDService_.class, started[0]).create().startCommand(0, 1);
        String token = new MyPrefs_(app).fcmToken().get();
        assertFalse(token.isEmpty());
        // The server records the token for order 1002, the order behind this login.
        Api.await(() -> token.equals(Api.server.fcmTokenOf("1002")));
        assertEquals(token, Api.server.fcmTokenOf("1002"));
    }

    // a tracked screen view identifies the order id to Mixpanel and reaches app_events with it
    @Test
    public void screenViewReachesAppEvents() throws Exception {
        MyPrefs_ prefs = new MyPrefs_(RuntimeEnvironment.getApplication());
        prefs.orderId().put("1001");
        Onboarding.trackAccountPageView(prefs);
        Api.await(() -> Api.server.eventsOf("1001").contains("account_page_view"));
        assertTrue(Api.server.eventsOf("1001").contains("account_page_view"));
        // The Mixpanel distinct id is expected to equal the stored order id.
        assertEquals("1001", MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), "YOUR_MIXPANEL_TOKEN").getDistinctId());
    }
}
