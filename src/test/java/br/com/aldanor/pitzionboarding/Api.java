package br.com.aldanor.pitzionboarding;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.api.OnboardingApiServer;

/** Test support: the onboarding API stand-in, started once, and a wait for async HTTP callbacks. */
final class Api {
    static OnboardingApiServer server;

    /** Call from @BeforeClass, before the app builds any request. */
    static synchronized OnboardingApiServer start() throws java.io.IOException {
        if (server == null) {
            server = OnboardingApiServer.start(0);
            System.setProperty("onboarding.api.url", server.baseUrl());
        }
        return server;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
