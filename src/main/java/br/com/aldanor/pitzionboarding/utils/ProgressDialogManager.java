package br.com.aldanor.pitzionboarding.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

/**
 * Shows and hides a screen's loading dialog, and ends it with an alert when a request fails.
 */
public class ProgressDialogManager {

    public static void show(ProgressDialog progressDialog, Activity activity) {
        progressDialog.setMessage("Carregando...");
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    public static void hide(ProgressDialog progressDialog) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showAlert(String message, ProgressDialog progressDialog, Activity activity) {
        hide(progressDialog);
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .show();
        }
    }
}
