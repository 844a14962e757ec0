/*
 * Drives a splash ad for the HdSplash interface and tells OnSplashListener when to leave the
 * splash screen. Call setOnSplashListener and initAd before showAd: initAd builds the ATSplashAd
 * with mATSplashExListener and a logging source-status listener, and showAd starts the load. A
 * successful load shows the ad in the container. No ad, or a dismiss without a click, posts
 * toNextActivity to the main thread. After a click, isClickAd defers that step until onResume.
 */
package com.cydadex.ad.taku;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdEZListener;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;

public class TakuSplash implements HdSplash {
    private static final String TAG =TakuSplash.class.getSimpleName() ;
    private ViewGroup viewGroup;
    private Activity activity=null;
    /**
     * Bound to the main looper, so toNextActivity runs on the UI thread whichever thread the SDK
     * calls back on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    ATSplashAd splashAd;
    /**
     * Shared by onAdClick, onAdDismiss and onResume to hold navigation until the user returns from
     * a clicked ad.
     */
    private boolean isClickAd=false;
    private ViewGroup mSplashContainer=null;
    private OnSplashListener onSplashListener=null;

    @Override
    public void onDesrtoy() {//销毁广告
        // Only detaches listeners; splashAd itself stays referenced.
        if (splashAd!=null){
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
        }
    }

    @Override
    public void onResume() {//从点击返回时调用
        if (isClickAd){//当点击了开屏打点到网页时，
            // Clearing the flag first matters: onAdDismiss navigates only when isClickAd is false,
            // so this call moves the user on. The null arguments show up only in its log line.
            isClickAd=false;
            mATSplashExListener.onAdDismiss(null,null);
        }

    }

    @Override
    public void initAd(ViewGroup splashContainer, Activity activity) {//初始化广告

        this.activity = activity;
        this.viewGroup=splashContainer;
        // mATSplashExListener is a field initializer, so it already exists when this constructor
        // call passes it in.
        splashAd = new ATSplashAd(activity, TakuAdConfig.AD_OPEN_SCREEN_ID, mATSplashExListener, 5000);
//        设置开屏广告 加载和播放过程中 ATAdSourceStatusListener 回调
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceAttempt: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAdSourceLoadFilled: " + atAdInfo.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + atAdInfo.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });
    }

    @Override
    public void showAd() {//显示开屏广告
        // Needs initAd first, since splashAd is created there.
        splashAd.loadAd();
    }

    ATSplashExListener mATSplashExListener=new ATSplashAdEZListener(){

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "onAdLoaded: ");
            // Shows the ad in the container and activity saved by initAd.
            splashAd.show(activity,viewGroup);
        }

        @Override
        public void onNoAdError(AdError adError) {
            Log.i(TAG, "onNoAdError: "+adError);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Needs a listener set through setOnSplashListener before any load result
                    // arrives.
                    onSplashListener.toNextActivity();
                }
            });
        }

        @Override
        public void onAdShow(ATAdInfo atAdInfo) {
            Log.i(TAG, "onAdShow: "+atAdInfo);
        }

        @Override
        public void onAdClick(ATAdInfo atAdInfo) {
            // The dismiss that follows a click skips navigation; onResume performs it when the
            // user comes back.
            isClickAd=true;
        }

        @Override
        public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
            Log.i(TAG, "onAdDismiss: "+atAdInfo);
            if (!isClickAd){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSplashListener.toNextActivity();
                    }
                });
            }
        }
    };

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }


}
