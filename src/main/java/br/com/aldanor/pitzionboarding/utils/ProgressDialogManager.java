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
        progressDialog.show();
    }

    public static void hide(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    public static void showAlert(String message, ProgressDialog progressDialog, Activity activity) {
        hide(progressDialog);
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
