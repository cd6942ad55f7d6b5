/*
 * Runs the app's launch path under Robolectric. launch() turns an intent's component name into an
 * activity class and builds that activity with the intent. screenshot() renders the window's decor
 * view into a bitmap and saves it as a PNG. start() chains the two, so the second screen is
 * whatever the splash started, and the run fails if it started nothing.
 */
package com.brivetec.home.company_20;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Not a test: the app's start on its host here (`mvn -q test -Dtest=Start`). It launches the
 * launcher activity as a device would, lets the splash run out, follows it into the next screen
 * and writes a screenshot of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same fixed device id the splash tests use, set before the launcher activity is
        // built.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = launch(intent);
        screenshot(splash, "1-splash");
        // Real time passes before the main looper is idled, so the splash's countdown has run when
        // its started intent is read.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(launch(shadowOf(splash).getNextStartedActivity()), "2-main");
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The intent is passed along so its extras reach the activity being built.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so the bitmap takes the screen's size; a zero width
        // or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
