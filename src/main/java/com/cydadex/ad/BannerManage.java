package com.cydadex.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjBanner;
import com.cydadex.ad.gdt.GdtBanner;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.taku.TakuBanner;

/**
 * Picks a banner implementation from the configured ad platform; platforms 1, 3 and unknown values
 * get no banner and every call becomes a no-op.
 */
public class BannerManage {

    private HdBanner mHdBanner = null;

    /**
     * Reads the platform at construction, so a config that arrives later does not change an
     * existing BannerManage.
     */
    public BannerManage(Activity activity, ViewGroup bannerContainer) {
        // The container turns white even when no banner is created.
        bannerContainer.setBackgroundColor(Color.WHITE);

        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_CSJ) {
            mHdBanner = new CsjBanner(activity, bannerContainer);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_GDT) {
            mHdBanner = new GdtBanner(activity, bannerContainer);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 3) {
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_TAKU) {
            mHdBanner = new TakuBanner(bannerContainer, activity);
        }
    }

    public void load(){
        if (mHdBanner != null){
            mHdBanner.load();
        }
    }

    public void onResume() {
        if (mHdBanner != null) {
            mHdBanner.onResume();
        }
    }

    public void onStop() {
        if (mHdBanner != null) {
            mHdBanner.onStop();
        }
    }

    private void stopBannerAd() {
        if (mHdBanner != null) {
            mHdBanner.stopBannerAd();
        }

    }

    public void destroy() {
        if (mHdBanner != null) {
            mHdBanner.destroy();
        }
    }

}
