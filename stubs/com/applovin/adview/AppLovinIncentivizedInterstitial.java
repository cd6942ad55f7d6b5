package com.applovin.adview;

/**
 * Stand-in for the AppLovin SDK's reward video type, which is not rebuilt here. SplashActivity
 * only names it.
 */
public class AppLovinIncentivizedInterstitial {
}
