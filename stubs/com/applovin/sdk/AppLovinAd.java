package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's ad type, which is not rebuilt here. SplashActivity only names
 * it.
 */
public interface AppLovinAd {
}
