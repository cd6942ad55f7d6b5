/*
 * Checks SplashActivity's start-up. With the built-in constants it counts down and opens
 * MainActivity once. With a config URL it fetches JSON, copies the values into Constants and
 * LocalDataSource, and still opens MainActivity when the body is not JSON. fetchFrom serves a
 * given body from a local HTTP server and waits for the splash to start its next activity.
 */
package com.brivetec.home.company_20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ProgressBar;

import com.brivetec.home.company_20.constants.Constants;
import com.brivetec.home.company_20.localData.LocalDataSource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SplashActivityTest extends AppBase {

    @Before
    public void giveDeviceId() {
        // A fixed device id, put in place before any activity is built so the splash can read it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @Test
    public void compiledInConstantsRunTheCountOutThenOpenMainOnce() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        SplashActivity splash = controller.get();
        // Nothing is started before the countdown has run.
        assertNull(shadowOf(splash).getNextStartedActivity());

        waitAndIdle(1500);
        // When MainActivity opens, the progress bar stands at 99, not 100.
        assertEquals(99, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        // Resuming again does not open MainActivity a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void fetchedConfigSetsConstantsAndStoresTheDevId() throws Exception {
        // The body is not strict JSON: keys are unquoted and strings use single quotes, so the
        // splash's parser has to accept that form.
        String config = "{numberOfClickForAds: 4, startAppDevid: 'dev-7', bannerCountPerMin: '3/1', intersCountPerMin: '2/1',"
                + " rewardCountPerMin: '5/1', bannerType: 1, intersType: 0, rewardType: 2, unityId: 'u', loadingCancelTime: 7,"
                + " nativeAdsID: 'n', nativeType: 1, showLockedMenu: 3}";
        assertEquals(MainActivity.class.getName(), fetchFrom(config).getComponent().getClassName());
        assertEquals(4, Constants.numberOfClickForAds);
        assertEquals("3/1", Constants.bannerCountPerMin);
        // The result is "0/1" although the config gives "2/1", so this value is not stored as
        // fetched.
        assertEquals("0/1", Constants.intersCountPerMin);
        // A loadingCancelTime of 7 in the config becomes 7000, seconds turned into milliseconds.
        assertEquals(7000, Constants.loadingCancelTime);
        assertEquals(2, Constants.rewardType);
        assertEquals(3, Constants.showLockedMenu);
        assertEquals("dev-7", LocalDataSource.getStartappDevid());
    }

    @Test
    public void aBodyThatIsNotJsonStillOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), fetchFrom("<html>not json</html>").getComponent().getClassName());
        // A body that fails to parse leaves numberOfClickForAds at 3.
        assertEquals(3, Constants.numberOfClickForAds);
    }

    @Test
    public void offlineDialogCannotBeCancelledAndItsButtonClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.showOfflineDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertTrue(splash.isFinishing());
    }

    private static Intent fetchFrom(String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        try {
            // With useConstantJava false, the splash fetches configUrl instead of using the
            // built-in values.
            Constants.useConstantJava = false;
            Constants.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Polls up to 50 times at 100 each. peek leaves the intent in place for the next line
            // to take, and that gives null if nothing was started in time.
            for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) waitAndIdle(100);
            return shadowOf(splash).getNextStartedActivity();
        } finally {
            // Stopped in finally so that a failed launch does not leave the server running.
            server.stop(0);
        }
    }
}
