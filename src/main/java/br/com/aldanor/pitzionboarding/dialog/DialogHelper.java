/*
 * Shows, updates and dismisses Android progress and alert dialogs for the context held in the
 * activity field. Both show methods set up one shared ProgressDialog, which is created on first
 * use. They show it only when the context is an Activity that is not finishing and the dialog is
 * not already visible. The alert's OK button calls dismissProgressDialog, so a message can also
 * close a progress dialog that is still open.
 */
package br.com.aldanor.pitzionboarding.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class DialogHelper {

    /**
     * One ProgressDialog is reused by both show methods, which restyle it rather than build a new
     * one, so it keeps the context it was first created with until DialogHelper_.rebind drops it.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the alert that showDialogButtonClick built most recently; each call replaces it with a
     * new one.
     */
    AlertDialog alert;

    @RootContext
    Context activity;

    public void showProgressDialogHorizontal(String status) {
        // Created only on first use and restyled on each call after that. The progress goes back
        // to 0 each time, so a reused dialog starts empty.
        if(progressDialog == null)progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(status);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        // show() is skipped while the dialog is visible, so a repeated call only changes the
        // message on screen.
        if (! progressDialog.isShowing() && activity != null && activity instanceof Activity && !((Activity)activity).isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Precondition: one of the show methods has already created progressDialog.
     */
    public void updateProgressBarHorizontal(int progress){
        progressDialog.setProgress(progress);
    }

    public void showProgressDialog() {
        Log.e("TESTE","4444");
        if(progressDialog == null)progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("teste");
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        if (! progressDialog.isShowing() && activity != null && activity instanceof Activity && !((Activity)activity).isFinishing()) {
            Log.e("TESTE","3333");
            progressDialog.show();
        }
    }

    public void showDialogButtonClick(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setInverseBackgroundForced(true);
        // The alert can't be cancelled, so only OK closes it, and OK also dismisses any progress
        // dialog that is showing.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dismissProgressDialog();
            }
        });

        alert = builder.create();

        if(activity instanceof Activity && !((Activity)activity).isFinishing()) {
            alert.show();
        }
    }

    public void dismissProgressDialog() {
        // Dismisses only when the context is a non-finishing Activity, while
        // dismissCurrentProgressDialog below dismisses whenever the dialog is showing.
        if (progressDialog != null && progressDialog.isShowing() && activity instanceof Activity && !((Activity)activity).isFinishing()) {
            progressDialog.dismiss();
        }

    }

    public void dismissCurrentProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
