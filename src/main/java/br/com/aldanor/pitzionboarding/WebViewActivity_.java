package br.com.aldanor.pitzionboarding;

import android.os.Bundle;

/**
 * Generated subclass: the injected fields are set before WebViewActivity.onCreate runs
 */
public final class WebViewActivity_ extends WebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_();
        super.onCreate(savedInstanceState);
    }

    private void init_() {
        myPrefs = new MyPrefs_(this);
    }
}
