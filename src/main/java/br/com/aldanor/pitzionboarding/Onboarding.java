/*
 * Initializes Firebase with a random user id on each process start and stores the application
 * context for the static helpers. When toggleFeature is set, it also wires the analytics observer
 * chain, starts MotionDetectService and subscribes to location updates. The latest location fix is
 * kept in a field and sent as a tracking position on every 2001st tracking callback. The static
 * track methods send each named screen or outcome event to Mixpanel and, separately, post the
 * order id and event name to the backend through AldanorRestClientUsage.
 */
package br.com.aldanor.pitzionboarding;

import android.Manifest.permission;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.aldanor.feature.analytics.AnalyticsObserver;
import br.com.aldanor.feature.analytics.di.AnalyticsInjector;
import br.com.aldanor.feature.analytics.dto.AnalyticsConfig;
import br.com.aldanor.feature.analytics.dto.TrackingPosition;
import br.com.aldanor.freefall.Actions;
import br.com.aldanor.freefall.ServiceState;
import br.com.aldanor.freefall.ServiceStateKt;
import br.com.aldanor.freefall.service.MotionDetectService;
import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage;
import br.com.syvovel.analytics.EventFactoryImpl;
import br.com.syvovel.analytics.FactoryAnalyticsImpl;
import br.com.syvovel.analytics.ServiceRegisterCallBackImpl;
import br.com.syvovel.analytics.observer.AldanorEventsObserver;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class Onboarding extends Application {

    private static final String APP_NAME = "pitzionboarding";
    private static final String APP_VERSION = "1.10.11";

    /**
     * Set in onCreate and returned by getAppContext, so static callers such as track see null
     * until the application has been created.
     */
    private static Context context;
    static MyPrefs_ myPrefs;
    FactoryAnalyticsImpl events;
    Messenger messager;
    /**
     * Counts tracking callbacks between location sends; it starts at 1 and is reset to 1 after
     * each send (see onTrackingLocation).
     */
    long threshold = 1;
    /**
     * Read once in onCreate; while false, no analytics wiring, service start or location
     * subscription happens, and events stays null.
     */
    private static Boolean toggleFeature = false;
    private FirebaseAnalytics firebaseAnalytics;

    private LocationRequest mLocationRequest;

    /**
     * Latest fix from the location callback; it is null until the first result arrives, and in
     * that case sendLocation sends nothing.
     */
    private LocationResult mLocationResult;

    /**
     * Both intervals are in milliseconds: updates are requested about every 10 s but accepted as
     * often as every 2 s.
     */
    private long UPDATE_INTERVAL = 10000;  /* 10 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // A fresh random UUID is set on every process start, so Firebase sees a new user id on
        // each launch rather than a stable one.
        firebaseAnalytics.setUserId(UUID.randomUUID().toString());

        Onboarding.context = getApplicationContext();
        // injectAnalytics runs first because the observer callbacks built in getObservers
        // dereference events, which it assigns.
        if(toggleFeature) {
            injectAnalytics();
            setupService(Actions.START);
            startLocationUpdates();
        }
    }

    public void setupService(Actions action) {
        // A STOP request for a service already in the STOPPED state is dropped, so no intent is
        // sent; every other combination of state and action goes through.
        if(ServiceStateKt.getServiceState(this) == ServiceState.STOPPED
                && action == Actions.STOP)
            return;
        Intent service = new Intent(this, MotionDetectService.class);
        // The enum constant's name becomes the intent action, e.g. Actions.START is sent as the
        // string "START".
        service.setAction(action.name());
            // From Android O a background start needs startForegroundService; only the older
            // branch registers a local receiver for ACTION_NEW_FALL_DETECTED, and it registers a
            // new one on each call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(service);
            }else {
                startService(service);
                MyBroadcastReceiver receiver = new MyBroadcastReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                        new IntentFilter("ACTION_NEW_FALL_DETECTED"));
            }

        }

    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.clone();
        }
    }

    /**
     * Starts location updates.
     */
    protected void startLocationUpdates() {

        mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        settingsClient.checkLocationSettings(locationSettingsRequest);

        // Updates are requested if either fine or coarse location is granted; with neither, the
        // method returns silently and mLocationResult stays null.
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Looper.myLooper() delivers callbacks on the calling thread's looper, which is the main
        // thread when this is called from onCreate.
        LocationServices.getFusedLocationProviderClient(this)
                .requestLocationUpdates(mLocationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // Only the latest result is kept; sendLocation reads whatever is stored
                        // here when the threshold is reached.
                        mLocationResult = locationResult;
                    }
                },
                Looper.myLooper());
    }


    /**
     * Builds the single observer passed to AnalyticsConfig; its callbacks forward free-fall and
     * position bundles to Firebase and pace the location sends.
     */
    public List<AnalyticsObserver> getObservers() {
        List<AnalyticsObserver> observers = new ArrayList<>();
        observers.add(new AldanorEventsObserver(new ServiceRegisterCallBackImpl() {
            @Override
            public void onSendFreeFallEvent(Bundle bundle) {
                try {
                    firebaseAnalytics.logEvent("freefall_event", bundle);
                    Log.d("Onboarding",
                            "firebaseAnalytics.logEvent bundle {"+bundle+"}");
                } catch (RuntimeException e) {
                    // A RuntimeException from Firebase is reported through events instead of
                    // propagating, which requires injectAnalytics to have set events already.
                    events.sendHttpError(" ", e);
                    Log.d("Onboarding",
                            "firebaseAnalytics.logEvent Exception {"+e+"}");
                }
            }

            @Override
            public void onSendPostion(Bundle bundle) {
                try {
                    firebaseAnalytics.logEvent("tracking_event", bundle);
                    Log.d("Onboarding",
                            "firebaseAnalytics.logEvent bundle {"+bundle+"}");
                } catch (RuntimeException e) {
                    events.sendHttpError(" ", e);
                    Log.d("Onboarding",
                            "firebaseAnalytics.logEvent Exception {"+e+"}");
                }
            }
            @Override
            public void onTrackingLocation(long id) {
                // Sends on every 2001st call: over 2000 calls threshold climbs from 1 to 2001,
                // then the next call sees 2001 > 2000, sends and resets it to 1.
                if(threshold > 2000) {
                    sendLocation();
                    Log.d("Onboarding",
                            "onTrackingLocation threshold{"+threshold+"}");
                    threshold = 1;
                } else{
                    threshold += 1;
                }
            }
        })
        );
        return observers;
    }

    private void sendLocation() {
        if(mLocationResult != null)
            events.sendEventPosition(new TrackingPosition(mLocationResult.getLastLocation()));
    }

    /**
     * Builds the analytics chain: a config holding the app name, version and observers, an event
     * factory, and a FactoryAnalyticsImpl that registers each observer from that config.
     */
    private void injectAnalytics() {

        // configuram-se os observers

        final AnalyticsConfig ac = new AnalyticsConfig(APP_VERSION, APP_NAME, getObservers());
        EventFactoryImpl factory = new EventFactoryImpl(ac);
        FactoryAnalyticsImpl factoryAnalytics = new FactoryAnalyticsImpl(factory) {
            @Override
            public void register(AnalyticsObserver o) {
                super.register(o);
            }

            @Override
            public void unregister(AnalyticsObserver o) {
                super.unregister(o);
            }
        };

        for (AnalyticsObserver observer : ac.getAnalytics()) {
            factoryAnalytics.register(observer);
        }

        // The installed supplier returns this same factoryAnalytics on every call, so other
        // callers of AnalyticsInjector reach the same registered observers that events is read
        // back from here.
        AnalyticsInjector.Companion.setInjector(() -> factoryAnalytics);

        events = AnalyticsInjector.Companion.getInjector().getAnalytics();
    }




    /**
     * Sends one event through two channels, each in its own try/catch so a failure in one still
     * lets the other run: Mixpanel gets identify plus the event with props, and the backend gets
     * only order_id and event_name.
     */
    public static void track(String identifier, String event, String auth_token, JSONObject props) {
        try {
            // Relies on onCreate having stored the application context.
            MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(getAppContext(), "YOUR_MIXPANEL_TOKEN");
            mixpanelAPI.identify(identifier);
            mixpanelAPI.track(event, props);
        } catch(Exception e){
            e.printStackTrace();
        }

        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("order_id", identifier);
            jsonParams.put("event_name", event);
            aldanorAdminTrackAppEvents(jsonParams, auth_token);
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Posts asynchronously with the given auth token; beyond the library defaults, success does
     * nothing and failure only prints the stack trace, so callers never learn the outcome.
     */
    public static void aldanorAdminTrackAppEvents(final JSONObject jsonParams, String auth_token) {

        Log.d("Onboarding","aldanorAdminTrackAppEvents");

        AldanorRestClientUsage aldanorRestClientUsage = new AldanorRestClientUsage();
        aldanorRestClientUsage.createEvent(jsonParams, auth_token, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                throwable.printStackTrace();
            }
        });
    }


    public static String identifier() {
        // Returns null instead of throwing while the static myPrefs is unset.
        return myPrefs != null ? myPrefs.orderId().get() : null;
    }

    /**
     * myPrefs must be non-null: the order id and auth token are read from it at once, so a null
     * throws NullPointerException here.
     */
    public static void track(MyPrefs_ myPrefs, String event, JSONObject props) {
        track(myPrefs.orderId().get(), event, myPrefs.authToken().get(), props);
    }

    public static Context getAppContext() {
        return Onboarding.context;
    }

    /**
     * This wrapper and the ones below each send one fixed event name with null props; props reach
     * only Mixpanel, never the backend post.
     */
    public static void trackLoginView(MyPrefs_ myPrefs) {
        track(myPrefs, "login_view",null);
    }

    public static void trackAccountPageView(MyPrefs_ myPrefs) {
        track(myPrefs,"account_page_view", null);
    }

    public static void trackAccountQuestPageView(MyPrefs_ myPrefs) {
        track(myPrefs,"account_quest_page_view", null);
    }

    public static void trackLoggedIn(MyPrefs_ myPrefs) {
        track(myPrefs,"logged_in", null);
    }

    public static void trackLoginFailure(MyPrefs_ myPrefs) {
        track(myPrefs,"login_failure", null);
    }

    public static void trackConfirmDeviceView(MyPrefs_ myPrefs) {
        track(myPrefs, "confirm_device_view", null);
    }

    public static void trackContactBackupView(MyPrefs_ myPrefs) {
        track(myPrefs, "contact_backup_view", null);
    }

    public static void trackContactBackupListView(MyPrefs_ myPrefs) {
        track(myPrefs, "contact_backup_list_view", null);
    }

    public static void trackInvoiceSendView(MyPrefs_ myPrefs) {
        track(myPrefs, "invoice_send_view", null);
    }

    public static void trackInvoiceSentView(MyPrefs_ myPrefs) {
        track(myPrefs, "invoice_sent_view", null);
    }

    public static void trackNewLoginView(MyPrefs_ myPrefs) {
        track(myPrefs, "new_login_view", null);
    }

    public static void trackOrderFinderFormView(MyPrefs_ myPrefs) {
        track(myPrefs, "order_finder_form_view", null);
    }

    public static void trackOrderFound(MyPrefs_ myPrefs) {
        track(myPrefs, "order_found", null);
    }

    public static void trackUserAccountEditView(MyPrefs_ myPrefs) {
        track(myPrefs, "user_account_edit_view", null);
    }

    public static void trackUserDetailsView(MyPrefs_ myPrefs) {
        track(myPrefs, "user_details_view", null);
    }

    public static void trackWebView(MyPrefs_ myPrefs, String url) {
        // The URL becomes part of the event name, e.g. url "/chat" gives "WebViewActivity[/chat]",
        // so each distinct URL is tracked as its own event.
        track(myPrefs, String.format("%s[%s]", "WebViewActivity", url), null);
    }

    public static void trackBenefitsPlanPageView(MyPrefs_ myPrefs) {
        track(myPrefs, "benefits_plan_page_view", null);
    }

    public static void trackGetUpdatedDataSuccess(MyPrefs_ myPrefs) {
        track(myPrefs, "get_updated_data_success", null);
    }

    public static void trackGetUpdatedDataFailure(MyPrefs_ myPrefs) {
        track(myPrefs, "get_updated_data_failure", null);
    }

}
