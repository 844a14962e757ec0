package com.cydadex.ad.csj;

/**
 * Csj app and position ids. Not final: AdManage fills them from the remote config.
 */
public class CsjAdConfig {
    //穿山甲AD
    public static String AD_APPID = "YOUR_CSJ_APP_ID";
    //banner条ID
    public static String AD_BANNERID = "YOUR_CSJ_BANNER_ID";
    //大banner条ID
    public static String AD_BIG_BANNERID = "YOUR_CSJ_BIG_BANNER_ID";
    //开屏广告ID
    public static String AD_OPEN_SCREEN_ID = "YOUR_CSJ_SPLASH_ID";
    //视频激励广告ID
    public static String AD_VIDEO = "YOUR_CSJ_REWARD_VIDEO_ID";
}
