package br.com.aldanor.pitzionboarding;

import android.os.Bundle;
import android.view.View;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage_;

/**
 * Generated subclass: the injected fields are set before OrderFinderForm.onCreate runs
 * and the click handlers are wired once the screen sets its content view.
 */
public final class OrderFinderForm_ extends OrderFinderForm {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_();
        super.onCreate(savedInstanceState);
    }

    private void init_() {
        myPrefs = new MyPrefs_(this);
        restClientUsage = AldanorRestClientUsage_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onClick_(R.id.nextButton, this::nextButton);
        onClick_(R.id.backActivity, this::backActivity);
    }

    private void onClick_(int id, Runnable handler) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> handler.run());
        }
    }
}
