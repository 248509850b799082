package br.com.aldanor.feature.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.aldanor.feature.analytics.di.AnalyticsInjector;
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

import com.google.android.gms.location.LocationResult;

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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFreeFallTest {

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("AppName", "pitzionboarding");
        m.put("AppVersion", "1.10.11");
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static List<String> logs(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(i -> i.msg)
                .filter(m -> m.startsWith(event + " ")).collect(Collectors.toList());
    }

    private static void set(Object app, String name, Object value) throws Exception {
        Field f = Onboarding.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(app, value);
    }

    private static Location fix() {
        Location l = new Location("gps");
        l.setLatitude(-23.55);
        l.setLongitude(-46.63);
        l.setAccuracy(5f);
        return l;
    }

    private static List<FreeFallReading> rows(FreeFallReadingDao dao) {
        return dao.getLatestReadings().subscribeOn(Schedulers.io()).blockingGet();
    }

    // job 19: sends reach observers with the decorators' maps until unregistered
    @Test
    public void factorySendsDecoratedMaps() {
        var fa = new FactoryAnalyticsImpl(new EventFactoryImpl(
                new AnalyticsConfig("1.10.11", "pitzionboarding", new ArrayList<>())));
        List<Map<String, String>> got = new ArrayList<>();
        AnalyticsObserver o = e -> got.add(e.getMap());
        fa.register(o);
        fa.sendScreen("home");
        fa.sendTap("home", "ok");
        fa.sendTransaction("pay", "buy");
        fa.sendHttpError("home", new IllegalStateException("boom"));
        fa.notifyFreeFall(250);
        fa.sendEventPosition(new TrackingPosition(fix()));
        fa.thresholdPosition(1000);
        assertEquals(Arrays.asList(map("ScreenName", "aldanor:home"),
                map("ScreenName", "aldanor:home", "EventAction", "ok"),
                map("ScreenName", "aldanor:pay", "EventAction", "buy"),
                map("ScreenName", "aldanor:home", "ErrorType", "java.lang.IllegalStateException: boom"),
                map("freefall_duration", "250 ms"),
                map("tracking_position_accuracy", "5.0", "tracking_position_latitude", "-23.55",
                        "tracking_position_longitude", "-46.63"),
                map("TrackingPosition", "currentTimeMillis:1000")), got);
        fa.unregister(o);
        fa.sendScreen("home");
        assertEquals(7, got.size());
    }

    // job 20: the app's observer logs a tracking_event only on each 2001st tick with a fix
    @Test
    public void observerLogsToFirebase() throws Exception {
        var app = (Onboarding) RuntimeEnvironment.getApplication();
        var m = Onboarding.class.getDeclaredMethod("injectAnalytics");
        m.setAccessible(true);
        m.invoke(app);
        var fa = AnalyticsInjector.Companion.getInjector().getAnalytics();
        for (int i = 0; i < 2001; i++) fa.thresholdPosition(i);
        var c = LocationResult.class.getDeclaredConstructor(List.class);
        c.setAccessible(true);
        set(app, "mLocationResult", c.newInstance(Arrays.asList(fix())));
        for (int i = 0; i < 2000; i++) fa.thresholdPosition(i);
        assertEquals(0, logs("tracking_event").size());
        fa.thresholdPosition(0);
        var ev = logs("tracking_event");
        assertTrue(ev.size() == 1 && ev.get(0).contains("tracking_position_latitude=-23.55"));
    }

    // job 21: feature on: a fall gives one event, row and broadcast; STOP ends the service once
    @Test
    public void motionServiceDetectsFallAndStops() throws Exception {
        var app = (Onboarding) RuntimeEnvironment.getApplication();
        var dao = FreeFallDatabase.Companion.getInstance(app).freeFallReadingDao();
        int before = rows(dao).size();
        var casts = new AtomicInteger();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                casts.incrementAndGet();
            }
        }, new IntentFilter("ACTION_NEW_FALL_DETECTED"));
        var sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        var acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(acc);
        set(null, "toggleFeature", true);
        try {
            app.onCreate();
        } finally {
            set(null, "toggleFeature", false);
        }
        var sc = Robolectric.buildService(MotionDetectService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        assertNotNull(shadowOf(sc.get()).getLastForegroundNotification());
        float[] z = {9.8f, 0.1f, 0.1f, 9.8f, 9.8f};
        for (int i = 0; i < z.length; i++)
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                    .setValues(new float[]{0, 0, z[i]}).setTimestamp(i * 100_000_000L).build());
        var ev = logs("freefall_event");
        assertTrue(ev.size() == 1 && ev.get(0).contains("freefall_duration=200 ms"));
        long deadline = System.currentTimeMillis() + 10000;
        while (rows(dao).size() == before && System.currentTimeMillis() < deadline) Thread.sleep(20);
        assertEquals(before + 1, rows(dao).size());
        assertEquals(Long.valueOf(200), rows(dao).get(0).getDuration());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, casts.get());
        app.setupService(Actions.STOP);
        sc.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertEquals(ServiceState.STOPPED, ServiceStateKt.getServiceState(app));
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        assertFalse(shadowOf(sm).hasListener(sc.get()));
        app.setupService(Actions.STOP);
        assertNull(shadowOf(app).getNextStartedService());
    }

    // job 23: DAO insert, insert many, update, delete, newest first
    @Test
    public void daoWritesAndListsNewestFirst() throws Exception {
        var dao = FreeFallDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).freeFallReadingDao();
        int before = rows(dao).size();
        var d = new Date(1_700_000_000_000L);
        write(() -> dao.insert(new FreeFallReading(null, d, 100L, 1L)));
        write(() -> dao.insert(new FreeFallReading(null, null, 200L, 2L), new FreeFallReading(null, null, 300L, 3L)));
        var all = rows(dao);
        int id = all.get(2).getId();
        assertEquals(Arrays.asList(new FreeFallReading(id + 2, null, 300L, 3L), new FreeFallReading(id + 1, null, 200L, 2L),
                new FreeFallReading(id, d, 100L, 1L)), all.subList(0, 3));
        write(() -> dao.update(new FreeFallReading(id, null, 999L, 9L)));
        write(() -> dao.delete(all.get(0)));
        assertEquals(new FreeFallReading(id, null, 999L, 9L), rows(dao).get(1));
        assertEquals(before + 2, rows(dao).size());
    }

    private static void write(Runnable r) throws Exception {
        Executors.newSingleThreadExecutor().submit(r).get();
    }
}
