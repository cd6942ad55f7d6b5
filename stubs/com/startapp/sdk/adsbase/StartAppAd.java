package com.startapp.sdk.adsbase;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the StartApp ad SDK, which is not rebuilt here. It shows no ad: an interstitial
 * reports itself closed at once, a reward video reports itself watched at once, and the banner is
 * a plain bar reading "Ad".
 */
public class StartAppAd {

    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void showAd(Runnable onClosed) {
        onClosed.run();
    }

    public void showRewardedVideo(Runnable onWatched) {
        onWatched.run();
    }

    public View getBanner() {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setPadding(0, 24, 0, 24);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        return banner;
    }
}
