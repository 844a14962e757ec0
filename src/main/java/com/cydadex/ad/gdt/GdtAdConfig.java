/*
 * Holds the SDK app id and the ad position ids as string constants. The shown ad classes read the
 * app id, the first splash id, the banner id, the native id and the first reward video id.
 */
package com.cydadex.ad.gdt;

/**
 * These are static final Strings, so they are inlined into the classes that use them, and changing
 * one needs a rebuild of those classes.
 */
public class GdtAdConfig {


    //广点通AD
    public static final String AD_APPID = "YOUR_GDT_APP_ID";
    //开屏广告ID
    public static final String AD_OPEN_SCREEN_ID = "YOUR_SPLASH_POS_ID";
    //开屏广告ID2
    public static final String AD_OPEN_SCREEN_ID2 = "YOUR_SPLASH_POS_ID_2";
    //开屏广告ID3
    public static final String AD_OPEN_SCREEN_ID3 = "YOUR_SPLASH_POS_ID_3";
    //banner条ID
    public static final String AD_BANNERID = "YOUR_BANNER_POS_ID";
    //原生广告ID
    public static final String AD_NATIVE_AD = "YOUR_NATIVE_POS_ID";

    //视频激励广告ID
    public static final String AD_VIDEO = "YOUR_REWARD_VIDEO_POS_ID";
    //视频激励广告ID2
    public static final String AD_VIDEO_ID2 = "YOUR_REWARD_VIDEO_POS_ID_2";
    //视频激励广告ID3
    public static final String AD_VIDEO_ID3 = "YOUR_REWARD_VIDEO_POS_ID_3";
}
