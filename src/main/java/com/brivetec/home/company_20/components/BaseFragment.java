/*
 * Base for fragments that show ads. It holds the callbacks that ad-close and reward events run,
 * and a flag that the subclass checks when it resumes. initiateReward and initiateInters come
 * before showRewardAds and showIntersAds, because the kept callbacks are what those ads run.
 */
package com.brivetec.home.company_20.components;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.brivetec.home.company_20.R;
import com.brivetec.home.company_20.constants.Constants;
import com.startapp.sdk.adsbase.StartAppAd;

public class BaseFragment extends Fragment {

    /**
     * Set when a reward video was watched in reward type 2; the subclass acts on it when it
     * resumes.
     */
    protected boolean finishWatch = false;
    private Runnable rewardCallback;
    private Runnable intersCallback;

    /**
     * Keeps what a watched reward video runs.
     */
    public void initiateReward(Runnable callback) {
        rewardCallback = callback;
    }

    /**
     * Keeps what a closed interstitial runs.
     */
    public void initiateInters(Runnable callback) {
        intersCallback = callback;
    }

    /**
     * With interstitials off the callback runs at once; otherwise the kept one runs once the ad
     * closes.
     */
    public void showIntersAds(Runnable callback) {
        if (Constants.intersType == 0)
            callback.run();
        else
            new StartAppAd(getContext()).showAd(intersCallback);
    }

    /**
     * With reward videos off nothing is shown and nothing is unlocked.
     */
    public void showRewardAds(Context context) {
        if (Constants.rewardType == 0)
            return;
        new StartAppAd(context).showRewardedVideo(() -> {
            // Type 2 only sets the flag and leaves the work to the subclass's resume. Any other
            // non-zero type runs the kept reward callback straight away, which throws if
            // initiateReward was never called.
            if (Constants.rewardType == 2)
                finishWatch = true;
            else
                rewardCallback.run();
        });
    }

    public void setupBanner() {
        // requireView throws while the fragment has no view, so this belongs in onViewCreated or
        // later.
        BaseActivity.setupBanner(requireView().findViewById(R.id.banner));
    }
}
