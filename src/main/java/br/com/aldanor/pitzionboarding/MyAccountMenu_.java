package br.com.aldanor.pitzionboarding;

import android.os.Bundle;
import android.view.View;

/**
 * Generated subclass: the injected fields are set before MyAccountMenu.onCreate runs
 * and the click handlers are wired once the screen sets its content view.
 */
public final class MyAccountMenu_ extends MyAccountMenu {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_();
        super.onCreate(savedInstanceState);
    }

    private void init_() {
        myPrefs = new MyPrefs_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onClick_(R.id.benefitsPageButton, this::benefitsPageButton);
        onClick_(R.id.autoRenewalButton, this::autoRenewalButton);
    }

    private void onClick_(int id, Runnable handler) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> handler.run());
        }
    }
}
