// Stand-in for Firebase's FirebaseInstanceId (one per FirebaseApp): makes one random token and, as Firebase does, then starts the app's
// service for com.google.firebase.INSTANCE_ID_EVENT so its onTokenRefresh runs.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    static final String ACTION = "com.google.firebase.INSTANCE_ID_EVENT";
    private static FirebaseInstanceId instance;
    private final FirebaseApp app;
    private String token;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseInstanceId(app);
        return instance;
    }

    public String getToken() {
        Context context = app.getApplicationContext();
        synchronized (this) {
            if (token != null) return token;
            token = UUID.randomUUID().toString();
        }
        context.startService(new Intent(ACTION).setPackage(context.getPackageName()));
        return token;
    }
}
