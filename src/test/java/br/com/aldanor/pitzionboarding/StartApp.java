/*
 * Runs the app outside a device. main starts the local onboarding API server on a free port and
 * passes its base URL through the onboarding.api.url system property. It then runs the launch test
 * through JUnit and exits with 0 on success or 1 otherwise. launch resolves the activity that
 * answers the launcher intent, brings it up through its lifecycle, prints the texts in its view
 * tree and draws its window into a PNG. The server and the property must be in place before
 * runClasses, and the server is stopped before exit.
 */
package br.com.aldanor.pitzionboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.api.OnboardingApiServer;

/**
 * The start: boots the app from its manifest under Robolectric (the Android host here), with the
 * onboarding API stand-in running, prints the launcher screen's texts and writes target/launcher-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl reports the one actually bound.
        OnboardingApiServer server = OnboardingApiServer.start(0);
        System.setProperty("onboarding.api.url", server.baseUrl());
        System.out.println("Onboarding API stand-in: " + server.baseUrl());
        // Running through JUnitCore applies the class's RobolectricTestRunner, GraphicsMode and
        // Config annotations, which calling launch directly would skip.
        boolean ok = JUnitCore.runClasses(StartApp.class).wasSuccessful();
        server.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match, so a manifest with no launcher activity in this package
        // makes it throw IndexOutOfBoundsException.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, launcher.activityInfo.name);
        // setup() runs create, start and resume and makes the window visible, so the views read
        // below have been measured and laid out.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        System.out.println("Application: " + app.getClass().getName() + ", screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. If the window fills the 360x640dp xhdpi
        // screen (density 2), that is 720x1280 pixels. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Opening fails with FileNotFoundException when no target directory exists under the
        // working directory.
        try (FileOutputStream out = new FileOutputStream("target/launcher-screen.png")) {
            // The quality 100 has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/launcher-screen.png");
    }

    /**
     * Walks the tree depth first. TextView is tested before ViewGroup, so subclasses such as
     * Button and EditText print their own text. An empty text prints the hint in brackets, shown
     * as [null] when there is no hint.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
