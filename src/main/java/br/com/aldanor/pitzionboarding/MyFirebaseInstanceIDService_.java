package br.com.aldanor.pitzionboarding;

import br.com.aldanor.pitzionboarding.connection.AldanorRestClientUsage_;

/**
 * Generated subclass: the injected fields are set before the service is created.
 */
public final class MyFirebaseInstanceIDService_ extends MyFirebaseInstanceIDService {

    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        myPrefs = new MyPrefs_(this);
        restClientUsage = AldanorRestClientUsage_.getInstance_(this);
    }
}
