/*
 * Robolectric tests for analytics events and the free-fall feature. They cover the analytics
 * factory's decorated maps and observer registration, location ticks logged to Firebase, the
 * motion service's fall detection through analytics, database and broadcast, and the readings DAO.
 * Helpers build the expected maps, read Firebase log lines, start the feature through the
 * application with its static toggle, feed fake accelerometer events, and read or write the
 * database off the main thread. Row counts are taken before writing, so rows already present do
 * not affect the checks.
 */
package br.com.aldanor.feature.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.aldanor.feature.analytics.dto.AnalyticsConfig;
import br.com.aldanor.feature.analytics.dto.TrackingPosition;
import br.com.aldanor.freefall.Actions;
import br.com.aldanor.freefall.ServiceState;
import br.com.aldanor.freefall.ServiceStateKt;
import br.com.aldanor.freefall.database.FreeFallDatabase;
import br.com.aldanor.freefall.database.dao.FreeFallReadingDao;
import br.com.aldanor.freefall.database.entity.FreeFallReading;
import br.com.aldanor.freefall.service.MotionDetectService;
import br.com.aldanor.pitzionboarding.Onboarding;
import br.com.syvovel.analytics.EventFactoryImpl;
import br.com.syvovel.analytics.FactoryAnalyticsImpl;
import br.com.syvovel.analytics.observer.AldanorEventsObserver;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFreeFallTest {

    /**
     * Every expected map starts with AppName and AppVersion, in that order, followed by the given
     * key/value pairs. An odd number of arguments throws on the missing value.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("AppName", "pitzionboarding");
        map.put("AppVersion", "1.10.11");
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * Keeps only FirebaseAnalytics log messages that start with the event name and a space, so
     * names that merely share a prefix are not counted.
     */
    private static List<String> logs(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(logItem -> logItem.msg)
                .filter(message -> message.startsWith(event + " ")).collect(Collectors.toList());
    }

    /**
     * Fixed GPS location whose latitude, longitude and accuracy appear as strings in the expected
     * maps and log lines.
     */
    private static Location fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-23.55);
        location.setLongitude(-46.63);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static List<FreeFallReading> rows(FreeFallReadingDao dao) {
        // The query runs on the IO scheduler and blockingGet waits for its list, which keeps
        // database reads off the calling thread.
        return dao.getLatestReadings().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Runs Onboarding.onCreate with the feature on, then starts the motion service it asked for. */
    private static ServiceController<MotionDetectService> startFeature(Onboarding application) throws Exception {
        // toggleFeature is a private static flag. It is reset in finally, so later tests see the
        // feature off even if onCreate throws.
        Field toggleFeature = Onboarding.class.getDeclaredField("toggleFeature");
        toggleFeature.setAccessible(true);
        toggleFeature.set(null, true);
        try {
            application.onCreate();
        } finally {
            toggleFeature.set(null, false);
        }
        // Builds the service from the intent that onCreate started, then delivers that intent as
        // start command 1.
        return Robolectric.buildService(MotionDetectService.class, shadowOf(application).getNextStartedService())
                .create().startCommand(0, 1);
    }

    private static Sensor addAccelerometer(SensorManager sensorManager) {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        return accelerometer;
    }

    /**
     * Only z varies. The timestamp is in sensor nanoseconds, because the service divides by
     * 1_000_000 to get milliseconds.
     */
    private static void sendReading(SensorManager sensorManager, Sensor accelerometer, float z, long timestamp) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, z}).setTimestamp(timestamp).build());
    }

    // sends reach observers with the decorators' maps until unregistered; a tracking tick passes its own time on
    @Test
    public void factorySendsDecoratedMaps() {
        // The config's version and app name match what map() puts first.
        FactoryAnalyticsImpl analytics = new FactoryAnalyticsImpl(new EventFactoryImpl(
                new AnalyticsConfig("1.10.11", "pitzionboarding", new ArrayList<>())));
        List<Map<String, String>> received = new ArrayList<>();
        // Records each event's map, so the order and content of every send can be compared.
        AnalyticsObserver observer = event -> received.add(event.getMap());
        analytics.register(observer);
        List<Long> trackingMillis = new ArrayList<>();
        // The only effect checked on this observer is the tracking callback receiving the tick's
        // time.
        analytics.register(new AldanorEventsObserver(new ServiceRegisterCallBack() {
            @Override
            public void onSendPostion(Bundle bundle) {
            }

            @Override
            public void onTrackingLocation(long millis) {
                trackingMillis.add(millis);
            }

            @Override
            public void onSendFreeFallEvent(Bundle bundle) {
            }
        }));
        analytics.sendScreen("home");
        analytics.sendTap("home", "ok");
        analytics.sendTransaction("pay", "buy");
        analytics.sendHttpError("home", new IllegalStateException("boom"));
        analytics.notifyFreeFall(250);
        analytics.sendEventPosition(new TrackingPosition(fix()));
        // A tracking tick with 1000 yields both the map entry currentTimeMillis:1000 and
        // onTrackingLocation(1000).
        analytics.thresholdPosition(1000);
        assertEquals(Arrays.asList(map("ScreenName", "aldanor:home"),
                map("ScreenName", "aldanor:home", "EventAction", "ok"),
                map("ScreenName", "aldanor:pay", "EventAction", "buy"),
                map("ScreenName", "aldanor:home", "ErrorType", "java.lang.IllegalStateException: boom"),
                map("freefall_duration", "250 ms"),
                map("tracking_position_accuracy", "5.0", "tracking_position_latitude", "-23.55",
                        "tracking_position_longitude", "-46.63"),
                map("TrackingPosition", "currentTimeMillis:1000")), received);
        assertEquals(Arrays.asList(1000L), trackingMillis);
        // After unregistering, another send must not reach the recorded list, which stays at the
        // seven maps above.
        analytics.unregister(observer);
        analytics.sendScreen("home");
        assertEquals(7, received.size());
    }

    // feature on, location granted: the motion service's 2001st reading logs a tracking_event with the last fix, none before
    @Test
    public void trackingTicksLogLastFixToFirebase() throws Exception {
        Onboarding application = (Onboarding) RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SensorManager sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = addAccelerometer(sensorManager);
        startFeature(application);
        shadowOf(locationManager).simulateLocation(fix());
        // Idling the main looper delivers the simulated location before any sensor readings
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();
        // 2000 steady readings at 9.8 on z log no tracking event. The next one, the 2001st, must
        // log exactly one event that carries the last location.
        for (int reading = 0; reading < 2000; reading++) sendReading(sensorManager, accelerometer, 9.8f, reading);
        assertEquals(0, logs("tracking_event").size());
        sendReading(sensorManager, accelerometer, 9.8f, 2000);
        List<String> events = logs("tracking_event");
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("tracking_position_latitude=-23.55"));
    }

    // feature on: a fall gives one event, row and broadcast; STOP ends the service once
    @Test
    public void motionServiceDetectsFallAndStops() throws Exception {
        Onboarding application = (Onboarding) RuntimeEnvironment.getApplication();
        // Counts existing rows first, because the database may already hold readings.
        FreeFallReadingDao dao = FreeFallDatabase.Companion.getInstance(application).freeFallReadingDao();
        int before = rows(dao).size();
        AtomicInteger broadcasts = new AtomicInteger();
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.incrementAndGet();
            }
        }, new IntentFilter("ACTION_NEW_FALL_DETECTED"));
        SensorManager sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = addAccelerometer(sensorManager);
        ServiceController<MotionDetectService> controller = startFeature(application);
        // Starting must have put the service in the foreground with a notification.
        assertNotNull(shadowOf(controller.get()).getLastForegroundNotification());
        // Readings arrive every 100 ms. The test expects the two 0.1 values to form the fall,
        // starting at 100_000_000 ns and closed by the 9.8 at 300_000_000 ns, so the duration is
        // 200 ms.
        float[] z = {9.8f, 0.1f, 0.1f, 9.8f, 9.8f};
        for (int reading = 0; reading < z.length; reading++)
            sendReading(sensorManager, accelerometer, z[reading], reading * 100_000_000L);
        List<String> events = logs("freefall_event");
        assertTrue(events.size() == 1 && events.get(0).contains("freefall_duration=200 ms"));
        // The row is inserted on the service's executor thread, so the test polls every 20 ms for
        // up to 10 seconds instead of reading once.
        long deadline = System.currentTimeMillis() + 10000;
        while (rows(dao).size() == before && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertEquals(before + 1, rows(dao).size());
        assertEquals(Long.valueOf(200), rows(dao).get(0).getDuration());
        // LocalBroadcastManager delivers on the main looper, so the looper must be idled before
        // the broadcast is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts.get());
        // STOP goes through the application, which starts the service with a STOP intent.
        // Delivering that intent as command 2 must unregister the sensor, stop the service and
        // record STOPPED.
        application.setupService(Actions.STOP);
        controller.withIntent(shadowOf(application).getNextStartedService()).startCommand(0, 2);
        assertEquals(ServiceState.STOPPED, ServiceStateKt.getServiceState(application));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(shadowOf(sensorManager).hasListener(controller.get()));
        // Once the state is already STOPPED, a second STOP is expected to start no service at all.
        application.setupService(Actions.STOP);
        assertNull(shadowOf(application).getNextStartedService());
    }

    // DAO insert, insert many, update, delete, newest first
    @Test
    public void daoWritesAndListsNewestFirst() throws Exception {
        FreeFallReadingDao dao = FreeFallDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).freeFallReadingDao();
        int before = rows(dao).size();
        // A fixed date, so the stored and read-back Date compare equal through the millisecond
        // converter.
        Date date = new Date(1_700_000_000_000L);
        write(() -> dao.insert(new FreeFallReading(null, date, 100L, 1L)));
        write(() -> dao.insert(new FreeFallReading(null, null, 200L, 2L), new FreeFallReading(null, null, 300L, 3L)));
        List<FreeFallReading> all = rows(dao);
        // The oldest of the three new rows sits third in newest-first order. The other two got id
        // + 1 and id + 2 from autoincrement.
        int id = all.get(2).getId();
        assertEquals(Arrays.asList(new FreeFallReading(id + 2, null, 300L, 3L), new FreeFallReading(id + 1, null, 200L, 2L),
                new FreeFallReading(id, date, 100L, 1L)), all.subList(0, 3));
        write(() -> dao.update(new FreeFallReading(id, null, 999L, 9L)));
        // Deleting the id + 2 row leaves id + 1 first and the updated id row second, which is two
        // more rows than before.
        write(() -> dao.delete(all.get(0)));
        assertEquals(new FreeFallReading(id, null, 999L, 9L), rows(dao).get(1));
        assertEquals(before + 2, rows(dao).size());
    }

    /**
     * Each write runs on a new single-thread executor and get() waits for it, because Room rejects
     * writes on the main thread. get() also rethrows any failure here.
     */
    private static void write(Runnable runnable) throws Exception {
        Executors.newSingleThreadExecutor().submit(runnable).get();
    }
}
