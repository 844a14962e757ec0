/*
 * Wraps an AnyThink banner for the shared HdBanner interface. The constructor creates the banner
 * view, attaches a listener that logs events and removes the banner on close, and adds the view to
 * the given container. load then sets the placement, sizes the view from the screen width and
 * requests an ad. onResume, onStop and stopBannerAd do nothing, and destroy releases the view.
 */
package com.cydadex.ad.taku;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.cydadex.ad.HdBanner;

import java.util.HashMap;
import java.util.Map;

public class TakuBanner implements HdBanner {
    private static final String TAG =TakuBanner.class.getSimpleName();
    private ViewGroup viewGroup;
    private ATBannerView mBannerView;
    private Context context=null;

    public TakuBanner(ViewGroup bannerAdContainer, Activity activity) {
        viewGroup=bannerAdContainer;
        // Keeps the application context, which is used only to read display metrics in load.
        context=activity.getApplication();
        mBannerView=new ATBannerView(activity);
        mBannerView.setBannerAdListener(new ATBannerExListener() {

            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm:" + atAdInfo.toString()+" networkConfirmInfo:"+networkConfirmInfo);
            }

            @Override
            public void onBannerLoaded() {

                Log.i(TAG, "onBannerLoaded");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.i(TAG, "onBannerFailed: "+adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.i(TAG, "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                Log.i(TAG, "onBannerShow:" + atAdInfo.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                // Hiding the view and clearing the container removes every child of the container,
                // not only the banner.
                mBannerView.setVisibility(View.GONE);
                bannerAdContainer.removeAllViews();

                Log.i(TAG, "onBannerClose:" + atAdInfo.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.i(TAG, "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.i(TAG, "onBannerAutoRefreshFail: "+adError.getFullErrorInfo());
            }
        });
        // load relies on this attachment: addView gives the banner default layout params, which
        // load then adjusts.
        if(viewGroup!=null&&mBannerView!=null){
            bannerAdContainer.addView(mBannerView);
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void destroy() {
        if (mBannerView!=null)mBannerView.destroy();
    }

    @Override
    public void load() {
        // The placement is set from TakuAdConfig on every load, so a changed AD_BANNERID applies
        // on the next load.
        mBannerView.setPlacementId(TakuAdConfig.AD_BANNERID);
        // Worked example: a screen 1080 px wide gives w = 1080 and h = (int)(1080 / 4.266667) =
        // 253 px.
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        int w=(int)widthPixels;
        int h=(int)(widthPixels/4.266667f);
        Map<String, Object> localMap = new HashMap<>();

//基本设置，bannerview宽和高，用px为单位，
        localMap.put("key_width", w);                //必填，bannerview 宽
        localMap.put("key_height", h);
        // The size map goes to the SDK before loadAd, so the request carries it.
        mBannerView.setLocalExtra(localMap);
        ViewGroup.LayoutParams layoutParams= mBannerView.getLayoutParams();
        // Only the height is changed; the width keeps whatever the container's default layout
        // params gave it.
        layoutParams.height=h;
        mBannerView.loadAd();
    }

    @Override
    public void stopBannerAd() {

    }
}
