package br.com.aldanor.pitzionboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.location.LocationResult;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTokenTrackingLocationTest {

    @BeforeClass
    public static void api() throws Exception {
        Api.start();
    }

    private static Intent push(Application app, String url) {
        Intent push = new Intent(app, MyFirebaseMessagingService.class)
                .putExtra("notify", "1").putExtra("title", "Aviso").putExtra("content", "Olá");
        if (url != null) push.putExtra("url", url);
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        nm.cancelAll();
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    // job 13: a push with notify posts a notification opening the url page, or the account page without url
    @Test
    public void pushPostsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Intent web = push(app, "https://example.org/promo");
        assertEquals(WebViewActivity_.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/promo", web.getStringExtra("url"));
        assertEquals(AccountPage_.class.getName(), push(app, null).getComponent().getClassName());
    }

    // job 14: login fetches a token; the started service stores it and sends it with the order id
    @Test
    public void loginRegistersFreshToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewLogin_ login = Robolectric.buildActivity(NewLogin_.class).setup().get();
        ((EditText) login.findViewById(R.id.cpfEditText)).setText("98765432100");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("senha123");
        login.findViewById(R.id.nextButton).performClick();
        Intent[] started = new Intent[1];
        Api.await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null
                && "com.google.firebase.INSTANCE_ID_EVENT".equals(started[0].getAction()));
        Robolectric.buildService(MyFirebaseInstanceIDService_.class, started[0]).create().startCommand(0, 1);
        String token = new MyPrefs_(app).fcmToken().get();
        assertFalse(token.isEmpty());
        Api.await(() -> token.equals(Api.server.fcmTokenOf("1002")));
        assertEquals(token, Api.server.fcmTokenOf("1002"));
    }

    // job 15: a tracked screen view reaches app_events with the order id
    @Test
    public void screenViewReachesAppEvents() throws Exception {
        MyPrefs_ prefs = new MyPrefs_(RuntimeEnvironment.getApplication());
        prefs.orderId().put("1001");
        Onboarding.trackAccountPageView(prefs);
        Api.await(() -> Api.server.eventsOf("1001").contains("account_page_view"));
        assertTrue(Api.server.eventsOf("1001").contains("account_page_view"));
    }

    // job 22: with location granted, a fix from Android's location service reaches Onboarding's callback
    @Test
    public void locationFixReachesCallback() throws Exception {
        Onboarding app = (Onboarding) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.startLocationUpdates();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.55);
        fix.setLongitude(-46.63);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        Field f = Onboarding.class.getDeclaredField("mLocationResult");
        f.setAccessible(true);
        Location last = ((LocationResult) f.get(app)).getLastLocation();
        assertEquals(-23.55, last.getLatitude(), 1e-9);
        assertEquals(-46.63, last.getLongitude(), 1e-9);
    }
}
