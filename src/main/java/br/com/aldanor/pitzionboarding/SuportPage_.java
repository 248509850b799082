package br.com.aldanor.pitzionboarding;

import android.os.Bundle;
import android.view.View;

import br.com.aldanor.pitzionboarding.dialog.DialogHelper_;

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
        onClick_(R.id.suportCallPhone, this::suportCallPhone);
        onClick_(R.id.chatButton, this::chatButton);
    }

    private void onClick_(int id, Runnable handler) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> handler.run());
        }
    }
}
