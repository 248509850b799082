// Stand-in for Play services' SettingsClient: checks that Android's GPS provider is on for the requests.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public boolean checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return request.requests.isEmpty() || manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
