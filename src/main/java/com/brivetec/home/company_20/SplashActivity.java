/*
 * Shows a splash screen with a percentage counter while it loads remote ad and app configuration
 * into the static Constants fields, then opens MainActivity. A Timer advances the counter every 10
 * ms, and the fetchData AsyncTask downloads and parses the config JSON in the background. Leaving
 * needs two flags: isEnableNewScreen, set when the counter reaches 100, and isFetched, set when
 * the config step ends. Whichever of the timer, the task's onPostExecute or onResume sees both
 * flags first calls intentToHome, and the toHome latch makes the move happen only once. With no
 * config response and no name resolution, a blocking offline dialog ends the app instead.
 */
package com.brivetec.home.company_20;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.brivetec.home.company_20.constants.Constants;
import com.brivetec.home.company_20.localData.LocalDataSource;
import com.brivetec.home.company_20.model.HttpHandler;
import com.orhanobut.hawk.Hawk;
import com.startapp.sdk.adsbase.StartAppAd;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    /**
     * Progress counter from 0 to 100. The timer's background thread advances it, and the UI
     * runnables it posts read it.
     */
    private int i = 0;
    TextView textView;
    private Timer timer;
    private AppLovinAd appLovinAd;
    private AppLovinInterstitialAdDialog lovinIntersAd;
    private AppLovinIncentivizedInterstitial lovinReward;
    /**
     * Set once the config JSON was handled or the fallback lookup resolved. It is set at once when
     * Constants.useConstantJava is true.
     */
    private boolean isFetched = false;
    private StartAppAd saInterstiatialAd;
    /**
     * Set on the UI thread when the counter reaches 100. It is the second condition for leaving
     * this screen.
     */
    private boolean isEnableNewScreen = false;
    /**
     * One-shot latch for intentToHome, which can be reached from the timer, from the fetch task
     * and from onResume.
     */
    private Boolean toHome = true;

    String TAG = "taggg1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Initialises Hawk key-value storage before later code can read or write it.
        Hawk.init(this)
                .build();
        // The device's ANDROID_ID is hashed by md5 below and upper-cased.
        String id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        id = md5(id).toUpperCase();

        // When the config comes from the compiled-in Constants, no network call is made and the
        // fetch condition holds immediately.
        if (!Constants.useConstantJava)
            new fetchData().execute();
        else
            isFetched = true;

        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        // Tints the progress drawable white, keeping only the drawable's shape (SRC_IN).
        progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);


        textView = findViewById(R.id.textView);
        textView.setText("");

        timer = new Timer();
        // Runs immediately and then every 10 ms, so 100 ticks bring the counter to 100 after
        // roughly one second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (i < 100) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            textView.setText(String.valueOf(i) + "%");
                        }
                    });
                    progressBar.setProgress(i);
                    i++;
                } else {
                    // Stopping the timer ensures the finishing branch runs only once.
                    timer.cancel();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isEnableNewScreen = true;
                            // If the config is still loading, leaving is deferred to
                            // fetchData.onPostExecute, which checks isEnableNewScreen.
                            if (isFetched) {
                                intentToHome();
                            }
                        }
                    });
                }
            }
        }, 0, 10);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Covers a return to this screen after both the count and the config were done.
        if (isFetched && isEnableNewScreen)
            intentToHome();
    }

    /**
     * Downloads the config from Constants.configUrl off the UI thread and copies its values into
     * Constants. It then decides, on the UI thread, between the offline dialog and leaving.
     */
    private class fetchData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpHandler sh = new HttpHandler();
            String jsonStr = sh.makeServiceCall(Constants.configUrl);
            // A null response skips parsing and falls through to the name-lookup check below.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    if (!Constants.useConstantJava) {
                        // Keys guarded by has() are optional and keep their current value when
                        // absent. Keys read directly with getInt or getString are required and
                        // throw JSONException when missing.
                        if (jsonObj.has("gdprUrl"))
                            Constants.gdprUrl = jsonObj.getString("gdprUrl");
                        Constants.numberOfClickForAds = jsonObj.getInt("numberOfClickForAds");
                        // AdMob
                        if (jsonObj.has("intersAdsID"))
                            Constants.intersAdsID = jsonObj.getString("intersAdsID");
                        if (jsonObj.has("rewardAdsID"))
                            Constants.rewardAdsID = jsonObj.getString("rewardAdsID");
                        if (jsonObj.has("admobAppId"))
                            Constants.admobAppId = jsonObj.getString("admobAppId");
                        //StartApp
                        if (jsonObj.has("startAppId"))
                            Constants.startAppId = jsonObj.getString("startAppId");
                        if (jsonObj.has("startAppDevid"))
                            Constants.startAppDevid = jsonObj.getString("startAppDevid");
                        //Admob
                        if (jsonObj.has("admobPublisherId"))
                            Constants.admobPublisherId = jsonObj.getString("admobPublisherId");
                        if (jsonObj.has("bannerID"))
                            Constants.bannerID = jsonObj.getString("bannerID");
                        if (jsonObj.has("bannerCountPerMin"))
                            Constants.bannerCountPerMin = jsonObj.getString("bannerCountPerMin");
                        Constants.intersCountPerMin = jsonObj.getString("intersCountPerMin");
                        Constants.rewardCountPerMin = jsonObj.getString("rewardCountPerMin");

                        Constants.bannerType = jsonObj.getInt("bannerType");
                        Constants.intersType = jsonObj.getInt("intersType");
                        Constants.rewardType = jsonObj.getInt("rewardType");
                        Constants.unityId = jsonObj.getString("unityId");
                        // The JSON gives seconds and Constants stores milliseconds, e.g. 5 becomes
                        // 5000.
                        Constants.loadingCancelTime = jsonObj.getInt("loadingCancelTime") * 1000;

                        Constants.nativeAdsID = jsonObj.getString("nativeAdsID");
                        Constants.nativeType = jsonObj.getInt("nativeType");

                        if (jsonObj.has("showLockedMenu"))
                            Constants.showLockedMenu = jsonObj.optInt("showLockedMenu");


                        // A type of 0 forces that format's per-minute count to "0/1", overriding
                        // the value read from the JSON.
                        if (Constants.bannerType == 0)
                            Constants.bannerCountPerMin = "0/1";
                        if (Constants.intersType == 0)
                            Constants.intersCountPerMin = "0/1";
                        if (Constants.rewardType == 0)
                            Constants.rewardCountPerMin = "0/1";
                    }

                    // Stores the StartApp dev id, fetched or already in Constants, in local
                    // storage.
                    LocalDataSource.setStartappDevid(Constants.startAppDevid);


                    isFetched = true;
                } catch (final JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "doInBackground: " + e.getMessage());
                    // A parse failure still counts as fetched. Startup continues with whichever
                    // Constants fields were assigned before the exception.
                    isFetched = true;
                }

            } else {
                try {
                    // Without a config response, a successful name lookup lets startup continue
                    // with the existing Constants values. An UnknownHostException leaves isFetched
                    // false.
                    InetAddress ipAddr = InetAddress.getByName("www.google.com");
                    Log.e(TAG, "doInBackground: " + ipAddr);
                    if (!ipAddr.equals(""))
                        isFetched = true;

                } catch (UnknownHostException e) {
                    Log.e(TAG, "doInBackground: " + e.getMessage());
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the UI thread. On success it leaves only if the counter has already
            // finished; otherwise the timer's final tick leaves.
            if (!isFetched) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showOfflineDialog();
                    }
                });
            } else if (isEnableNewScreen) {
                intentToHome();
            }
        }

    }

    /**
     * The dialog cannot be dismissed, and its only button ends the task, so the app cannot get
     * past this screen.
     */
    void showOfflineDialog() {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_no_internet);
        Button btn = dialog.findViewById(R.id.btn_dialog);
        btn.setBackgroundResource(R.drawable.bg_dialog_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAndRemoveTask();
            }
        });
        dialog.show();
    }

    /**
     * Every caller runs on the UI thread, so checking and clearing toHome needs no locking.
     * finish() removes the splash from the back stack.
     */
    private void intentToHome() {
        if (toHome) {
            toHome = false;
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(i);
            finish();
        }
    }


    /**
     * Returns the MD5 digest of the string's default-charset bytes as lower-case hex, or an empty
     * string when MD5 is unavailable.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, printed as "ff",
                // instead of a sign-extended int.
                int j = messageDigest[i] & 0xFF;
                hexString.append(Integer.toHexString(j));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


}
