/*
 * Reports whether every permission in the app's manifest is granted, and sends requests for
 * permissions the caller names, one or many. isAllAllowed gets the manifest list from
 * all_permissions. The request methods take their own arguments and don't read the manifest, so
 * the caller decides what to ask for.
 */
package br.com.aldanor.pitzionboarding.services;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class AndroidPermissionsHelper {

    Activity activity;

    Context context;

    String packageName;

    PackageManager packageManager;

    public AndroidPermissionsHelper(Activity activity, Context context, String packageName, PackageManager packageManager) {
        this.activity = activity;
        this.context = context;
        this.packageName = packageName;
        this.packageManager = packageManager;
    }

    public void requestPermission(String permission){
        // Wraps the single name in a one-element array and uses request code 1, the same code as
        // requestPermissions. The result handler can't tell the two calls apart by code.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
    }

    public void requestPermissions(String[] permissions){
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    public boolean isAllAllowed() {
        String[] permissions = all_permissions();
        // Any denied permission makes the result false right away, and a manifest with nothing
        // listed gives true.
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
            // On failure the empty array from the start is returned, so a failed lookup looks like
            // "nothing to check".
            Log.e("Parsing Permissions", e.getMessage());
        }

        return permissions;
    }
}
