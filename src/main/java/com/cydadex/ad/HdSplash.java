package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One platform's splash ad, driven by SplashManage.
 */
public interface HdSplash {
    void initAd(ViewGroup container, Activity activity);

    void showAd();

    void setOnSplashListener(OnSplashListener onSplashListener);

    void onResume();

    void onDesrtoy();
}
