package com.cydadex.ad;

/**
 * One platform's banner ad, driven by BannerManage.
 */
public interface HdBanner {
    void load();

    void onResume();

    void onStop();

    void stopBannerAd();

    void destroy();
}
