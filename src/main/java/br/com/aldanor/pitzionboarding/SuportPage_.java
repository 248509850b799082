package br.com.aldanor.pitzionboarding;

import android.os.Bundle;

import br.com.aldanor.pitzionboarding.dialog.DialogHelper_;
import br.com.aldanor.pitzionboarding.utils.ViewClicks;

/**
 * Generated subclass: the injected fields are set before SuportPage.onCreate runs
 * and the click handlers are wired once the screen sets its content view.
 */
public final class SuportPage_ extends SuportPage {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_();
        super.onCreate(savedInstanceState);
    }

    private void init_() {
        myPrefs = new MyPrefs_(this);
        dialogHelper = DialogHelper_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewClicks.onClick(this, R.id.suportCallPhone, this::suportCallPhone);
        ViewClicks.onClick(this, R.id.chatButton, this::chatButton);
    }
}
