/*
 * Shared base for screens that show a banner. The banner goes into the layout's R.id.banner
 * container, and the static overload lets BaseFragment reuse the same bannerType check.
 */
package com.brivetec.home.company_20.components;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.constants.Constants;
import com.startapp.sdk.adsbase.StartAppAd;

public class BaseActivity extends AppCompatActivity {

    /**
     * Puts the banner into the screen's banner container, unless banners are off.
     */
    public void setupBanner() {
        // Must run after setContentView, or the container lookup finds nothing.
        setupBanner(findViewById(R.id.banner));
    }

    static void setupBanner(FrameLayout banner) {
        if (Constants.bannerType != 0)
            banner.addView(new StartAppAd(banner.getContext()).getBanner());
    }
}
