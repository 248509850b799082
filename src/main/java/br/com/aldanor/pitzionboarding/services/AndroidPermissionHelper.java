/*
 * Checks whether every permission the app's manifest requests is granted, and if any is denied,
 * asks for the whole list in one request. all_permissions reads the requested permissions from
 * PackageManager for the context's package. isAllAllowed and requestPermissions both use that
 * list, and controlPermissions chains them.
 */
package br.com.aldanor.pitzionboarding.services;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class AndroidPermissionHelper {

    Activity activity;

    Context context;

    String packageName;

    PackageManager packageManager;

    public AndroidPermissionHelper(Activity activity, Context context, String packageName, PackageManager packageManager) {
        this.activity = activity;
        this.context = context;
        this.packageName = packageName;
        this.packageManager = packageManager;
    }

    public void requestPermissions(){
        //parsear do manifest
        String[] permissions = all_permissions();
        // Request code 1 is what the activity's onRequestPermissionsResult receives for this
        // request.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    public void controlPermissions(){
        // Asks only when at least one permission is denied, so calling this when all are granted
        // shows no system prompt.
        if(!isAllAllowed()) requestPermissions();
    }

    public boolean isAllAllowed() {
        String[] permissions = all_permissions();
        // Returns false at the first denied permission, and returns true for an empty list.
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
               return false;
            }
        }

        return true;
    }

    private String[] all_permissions() {
        String[] permissions = new String[0];
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);

            //Get Permissions
            permissions = packageInfo.requestedPermissions;

        } catch (Exception e) {
            // On a lookup failure it logs the error and returns the empty array, so isAllAllowed
            // reports true and nothing is requested.
            Log.e("Parsing Permissions", e.getMessage());
        }

        return permissions;
    }
}
