/*
 * Wraps the Csj splash SDK behind HdSplash for the splash screen. initAd must run first: it stores
 * the container and activity and creates the loader that showAd uses to request a splash sized to
 * the display. Load failures, render failures and a close without a click go straight to
 * toNextActivity. A click sets isClickAd, which holds the move back from the close callback until
 * the user returns and onResume fires.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;

/**
 * Loads a Csj splash into the container and calls toNextActivity on no fill, render failure or
 * close; after a click the move waits for onResume.
 */
public class CsjSplash implements HdSplash {

    private TTAdNative mTTAdNative = null;
    /**
     * Main-looper handler, so the listener always runs on the UI thread, whatever thread the SDK
     * callback came on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;
    private Activity activity = null;
    private OnSplashListener onSplashListener = null;
    /**
     * Set by a click. While it is true the close callback does not move on; the next onResume
     * does, and it clears the flag so the move happens once.
     */
    private boolean isClickAd = false;

    @Override
    public void initAd(ViewGroup container, Activity activity) {
        this.mSplashContainer = container;
        this.activity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
    }

    @Override
    public void showAd() {
        // Needs initAd first and a live activity; onDesrtoy clears activity, so showAd cannot
        // follow it.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdConfig.AD_OPEN_SCREEN_ID)
                .setImageAcceptedSize(dm.widthPixels, dm.heightPixels) //单位px
                .build();
        mTTAdNative.loadSplashAd(adSlot, mSplashAdListener, 4500);
    }

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    @Override
    public void onResume() {
        //点击广告后再返回当前activity时从这里跳转
        if (isClickAd) {
            isClickAd = false;
            toNextActivity();
        }
    }

    @Override
    public void onDesrtoy() {
        activity = null;
    }

    private void toNextActivity() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSplashListener != null) {
                    onSplashListener.toNextActivity();
                }
            }
        });
    }

    TTAdNative.CSJSplashAdListener mSplashAdListener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd ad) {
            System.out.print("");
        }

        @Override
        public void onSplashLoadFail(CSJAdError error) {
            toNextActivity();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd ad) {
            ad.setSplashAdListener(mSplashAdInteractionListener);
            // Empties the container so the splash view becomes its only child.
            mSplashContainer.removeAllViews();
            ad.showSplashView(mSplashContainer);
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            toNextActivity();
        }
    };

    CSJSplashAd.SplashAdListener mSplashAdInteractionListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            System.out.print("");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            isClickAd = true;
            // Also raises the shared click flag in AdManage.
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            if (!isClickAd) {
                toNextActivity();
            }
        }
    };
}
