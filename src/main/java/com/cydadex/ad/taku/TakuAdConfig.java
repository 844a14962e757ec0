/*
 * Holds the app credentials and placement ids read by the Taku init, splash, banner and reward
 * code.
 */
package com.cydadex.ad.taku;

public class TakuAdConfig {
    static String APPID="YOUR_TAKU_APP_ID";
    static String TAKU_APP_KEY="YOUR_TAKU_APP_KEY";

    //    广告位ID列表：
    public static String AD_OPEN_SCREEN_ID="YOUR_SPLASH_PLACEMENT_ID";
    public static String AD_VIDEO="YOUR_REWARD_VIDEO_PLACEMENT_ID";
    public static String AD_BANNERID="YOUR_BANNER_PLACEMENT_ID";
}
