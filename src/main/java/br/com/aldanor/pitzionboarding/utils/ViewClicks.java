package br.com.aldanor.pitzionboarding.utils;

import android.app.Activity;
import android.view.View;

/**
 * Used by the generated screen subclasses: wires a click handler to the view with the given id,
 * when the shown layout has that view.
 */
public final class ViewClicks {

    public static void onClick(Activity activity, int id, Runnable handler) {
        View view = activity.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> handler.run());
        }
    }
}
