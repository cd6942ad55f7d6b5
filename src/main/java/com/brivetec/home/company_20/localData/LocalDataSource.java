/*
 * Static access to settings and cached lists kept in the Hawk key-value store under fixed keys.
 * Each setter puts a value, and each getter reads it back with a default: an empty string for the
 * two ids, false for splash ads, and null for lists, limit and count. Hawk must be initialised
 * before any of these calls. Reading the auto interstitial date stores the current time if none is
 * saved yet.
 */
package com.brivetec.home.company_20.localData;

import com.brivetec.home.company_20.model.HomeModel;
import com.brivetec.home.company_20.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {

    private static final String SPLASH_ADS = "SPLASH_ADS";
    /**
     * The key strings are the stored identity. Changing one, for example a version suffix, makes
     * values saved under the old key unreachable, and reads then fall back to the default.
     */
    private static final String STARTAPP_ID = "STARTAPP_ID_V2";
    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    private static final String HOME = "HOME_v1";
    private static final String MENU = "MENU_V1";
    private static final String MENU2 = "MENU2_V1";
    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";
    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";
    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";

    public static void setStartappDevid(String _id){
        Hawk.put(STARTAPP_DEVID,_id);
    }

    public static String getStartappDevid(){
        return Hawk.get(STARTAPP_DEVID,"");
    }

    public static void setStartappId(String _id){
        Hawk.put(STARTAPP_ID,_id);
    }

    public static String getStartappId(){
        return Hawk.get(STARTAPP_ID,"");
    }

    public static void setSplashAds(boolean splashAds){
        Hawk.put(SPLASH_ADS,splashAds);
    }

    public static boolean getSplashAds(){
        return Hawk.get(SPLASH_ADS,false);
    }

    public static void setHome(List<HomeModel> list){
        Hawk.put(HOME,list);
    }

    public static List<HomeModel> getHome(){
        // This returns null when no home list has ever been stored, so callers must handle null.
        return Hawk.get(HOME,null);
    }

    public static void setMenu(List<MenuModel> list){
        Hawk.put(MENU,list);
    }

    public static List<MenuModel> getMenu(){

        // Two reads give the same result as a single get with a null default: null when nothing is
        // stored.
        if(Hawk.get(MENU)==null)
            return null;
        else
            return Hawk.get(MENU,null);

    }

    public static void setMenu2(List<MenuModel> list){
        Hawk.put(MENU2,list);
    }

    public static List<MenuModel> getMenu2(){

        if(Hawk.get(MENU2)==null)
            return null;
        else
            return Hawk.get(MENU2,null);

    }

    public static void setAutoIntersDate(Date mDate){
        Hawk.put(AUTO_INTERS_DATE,mDate);
    }

    public static Date getAutoIntersDate(){
        // The first read saves the current moment, so later reads return that same instant until
        // setAutoIntersDate replaces it.
        if(Hawk.get(AUTO_INTERS_DATE)==null){
            Hawk.put(AUTO_INTERS_DATE,Calendar.getInstance().getTime());
        }
        return Hawk.get(AUTO_INTERS_DATE);
    }

    public static void setAutoIntersLimit(Integer integer){
        Hawk.put(AUTO_INTERS_LIMIT,integer);
    }

    public static Integer getAutoIntersLimit(){
        // This returns an Integer that is null when it was never set. Unboxing it into an int
        // would then throw NullPointerException.
        return Hawk.get(AUTO_INTERS_LIMIT);
    }

    public static void setAutoIntersCount(Integer integer){
        Hawk.put(AUTO_INTERS_COUNT,integer);
    }

    public static Integer getAutoIntersCount(){
        return Hawk.get(AUTO_INTERS_COUNT);
    }

}
