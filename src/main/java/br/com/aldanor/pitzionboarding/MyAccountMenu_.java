package br.com.aldanor.pitzionboarding;

import android.os.Bundle;

import br.com.aldanor.pitzionboarding.utils.ViewClicks;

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
        ViewClicks.onClick(this, R.id.benefitsPageButton, this::benefitsPageButton);
        ViewClicks.onClick(this, R.id.autoRenewalButton, this::autoRenewalButton);
    }
}
