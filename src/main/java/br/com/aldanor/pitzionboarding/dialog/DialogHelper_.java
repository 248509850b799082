/*
 * Binds a context to DialogHelper and runs every public dialog call on the UI thread. The static
 * factories build a new instance on each call, and init_ copies the stored context into the
 * inherited activity field. Each override posts the matching parent method to the UI thread
 * through UiThreadExecutor with no delay, so callers on any thread can use the dialogs.
 */
package br.com.aldanor.pitzionboarding.dialog;

import android.content.Context;

import org.androidannotations.api.UiThreadExecutor;

public final class DialogHelper_
        extends DialogHelper {

    /**
     * Source of the inherited activity field, which init_ copies across.
     */
    private Context context_;

    private Object rootFragment_;

    private DialogHelper_(Context context) {
        context_ = context;
        init_();
    }

    private DialogHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    /**
     * Returns a new instance on every call, so two callers never share a progress dialog through
     * this factory.
     */
    public static DialogHelper_ getInstance_(Context context) {
        return new DialogHelper_(context);
    }

    public static DialogHelper_ getInstance_(Context context, Object rootFragment) {
        return new DialogHelper_(context, rootFragment);
    }

    /**
     * Called by both constructors and by rebind, so activity always matches context_ after any of
     * them.
     */
    private void init_() {
        activity = context_;
    }

    /**
     * A new context only affects dialogs created afterwards, so the progressDialog bound to the
     * earlier one is dropped.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
        progressDialog = null;
    }

    public void showProgressDialogHorizontal(final String status) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                // DialogHelper_.super calls the parent's implementation directly. A plain call
                // would reach this override again and post another task without end.
                DialogHelper_.super.showProgressDialogHorizontal(status);
            }
        }, 0L);
    }

    public void updateProgressBarHorizontal(final int progress) {
        // Runs as a posted task, so it does not run until the UI thread reaches it, and any show
        // posted earlier must have created the dialog by then.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DialogHelper_.super.updateProgressBarHorizontal(progress);
            }
        }, 0L);
    }

    public void showProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DialogHelper_.super.showProgressDialog();
            }
        }, 0L);
    }

    public void showDialogButtonClick(final String message) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DialogHelper_.super.showDialogButtonClick(message);
            }
        }, 0L);
    }

    public void dismissProgressDialog() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DialogHelper_.super.dismissProgressDialog();
            }
        }, 0L);
    }

    public void dismissCurrentProgressDialog() {
        // Same posting as dismissProgressDialog, but the parent skips the Activity-state check.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                DialogHelper_.super.dismissCurrentProgressDialog();
            }
        }, 0L);
    }

}
