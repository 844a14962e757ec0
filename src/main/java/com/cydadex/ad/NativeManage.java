package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.gdt.GdtNative;
import com.cydadex.ad.model.ConfigAd;

/**
 * Only platform 2 gets a native ad; every other platform leaves mHdNative null and the methods do
 * nothing.
 */
public class NativeManage {

    private HdNative mHdNative = null;

    public NativeManage(Activity activity, ViewGroup container) {
        if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_CSJ) {
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {

        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_GDT) {
            mHdNative = new GdtNative(container, activity);
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 3) {
        } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_TAKU) {

        }
    }

    public void load(){
        if (mHdNative != null){
            mHdNative.load();
        }
    }

    public void destroy() {
        if (mHdNative != null){
            mHdNative.destroy();
        }

        // Cleared after destroy so later load or destroy calls are no-ops instead of touching a
        // released ad.
        mHdNative = null;
    }

}
