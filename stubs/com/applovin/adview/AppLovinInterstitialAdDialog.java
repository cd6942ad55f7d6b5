package com.applovin.adview;

/**
 * Stand-in for the AppLovin SDK's interstitial dialog type, which is not rebuilt here.
 * SplashActivity only names it.
 */
public interface AppLovinInterstitialAdDialog {
}
