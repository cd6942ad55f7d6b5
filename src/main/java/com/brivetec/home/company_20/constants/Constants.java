/*
 * Holds the app-wide ad and menu settings as mutable static fields that screens read when they
 * decide whether to show an ad or how to list menus. The fields are static and non-final, so a
 * runtime change is seen by every later reader in the process; AppBase saves and restores them
 * around each test.
 */
package com.brivetec.home.company_20.constants;

/**
 * Ad and menu settings. These compiled-in values are used as they are while useConstantJava is
 * true; otherwise SplashActivity replaces them with the config fetched from configUrl.
 */
public class Constants {
    public static boolean useConstantJava = true;
    public static String configUrl = "https://updates.example/app/config.html";

    public static String gdprUrl = "";
    public static int numberOfClickForAds = 3;
    /**
     * 1 shows locked menus, 2 hides them and 3 unlocks them all.
     */
    public static int showLockedMenu = 1;
    /**
     * 0 drops the ad markers from the menu list.
     */
    public static int nativeType = 0;

    // A type of 0 turns that ad off.
    public static int bannerType = 1;
    public static int intersType = 1;
    /**
     * For rewards, 2 sets BaseFragment.finishWatch instead of running the reward callback.
     */
    public static int rewardType = 1;

    public static String bannerCountPerMin = "1/1";
    public static String intersCountPerMin = "1/1";
    public static String rewardCountPerMin = "1/1";
    /**
     * Milliseconds.
     */
    public static int loadingCancelTime = 5000;

    public static String intersAdsID = "";
    public static String rewardAdsID = "";
    public static String admobAppId = "";
    public static String admobPublisherId = "";
    public static String bannerID = "";
    public static String nativeAdsID = "";
    public static String startAppId = "";
    public static String startAppDevid = "";
    public static String unityId = "";
}
