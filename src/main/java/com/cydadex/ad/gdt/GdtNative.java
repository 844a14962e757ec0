/*
 * Loads a batch of GDT native express ads into a container and rotates through them when the batch
 * holds two or more. load asks the SDK for the ads. onADLoaded destroys the previous batch, shows
 * the first new view and schedules the runnable, which advances the shared position and reposts
 * itself. The handler also marks whether the object is live: destroy clears pending callbacks,
 * destroys every view and sets the handler to null, so a late load is dropped.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdNative;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtNative implements HdNative {
    private NativeExpressAD nativeExpressAD = null;
    //原生模板视图
    private NativeExpressADView nativeExpressADView;
    // 存放原生的view 用来循环展示
    private List<NativeExpressADView> adList = new ArrayList<>();
    private ViewGroup linearAd;
    private Handler handler = new Handler();
    /**
     * Index of the view shown by the rotation. A new batch does not reset it, so the next switch
     * continues from the old index and wraps past the end.
     */
    private int adPosition = 0;

    public GdtNative(ViewGroup linearAd, Activity activity) {
        this.linearAd = linearAd;
        // FULL_WIDTH with AUTO_HEIGHT sizes the template to the container's width and lets its
        // height follow the content.
        nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), GdtAdConfig.AD_NATIVE_AD, mNativeExpressADListener);
        // Video ads in the templates start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
    }

    NativeExpressAD.NativeExpressADListener mNativeExpressADListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onNoAD(AdError adError) {
            System.out.print("");
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // A load that returns after destroy is dropped.
            if (handler == null) {
                return;
            }
            // Every view of the previous batch is destroyed before the new batch replaces it.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            for (NativeExpressADView view : GdtNative.this.adList) {
                if (view != nativeExpressADView) {
                    view.destroy();
                }
            }
            nativeExpressADView = null;
            if (adList != null && adList.size() > 0) {
                // From here the field refers to the list that the SDK passed to the listener.
                GdtNative.this.adList = adList;
                nativeExpressADView = adList.get(0);
                nativeExpressADView.getBoundData().getAdPatternType();
                nativeExpressADView.render();
                // The container is emptied first, so only the current ad view is ever shown in it.
                linearAd.removeAllViews();
                linearAd.addView(nativeExpressADView);
                // The first switch waits 20 seconds; after that the runnable reposts itself every
                // 25 seconds.
                if (GdtNative.this.adList.size() >= 2) {
                    //如果超过2个广告 那么限制广告切换时间  定时20秒
                    handler.postDelayed(runnable, 20 * 1000);
                }
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {
            //渲染失败
        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            //渲染成功
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            //广告曝光
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            System.out.print("");
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            System.out.print("");
            // Closing any ad in the batch stops the rotation and takes the closed ad off the screen.
            handler.removeCallbacks(runnable);
            // Only the closed view is removed; the other views in the batch are not destroyed
            // here.
            linearAd.removeView(nativeExpressADView);
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            System.out.print("");
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                adPosition++;
                // Wraps after the last index: with three ads, the shown position goes 0, 1, 2, 0,
                // 1.
                if (adPosition > adList.size() - 1) {
                    adPosition = 0;
                }
                nativeExpressADView = adList.get(adPosition);
            } catch (Exception e) {
                // Any failure while picking the next view restarts the rotation from the first ad.
                adPosition = 0;
                nativeExpressADView = adList.get(adPosition);
            }
            // Each switch renders the view again before it is put back into the container.
            nativeExpressADView.render();
            linearAd.removeAllViews();
            linearAd.addView(nativeExpressADView);
            // Removing before reposting keeps at most one switch pending at a time.
            handler.removeCallbacks(runnable);
            handler.postDelayed(this, 25 * 1000);
        }
    };

    @Override
    public void load() {

        // 10 is the number of ads requested in one batch.
        nativeExpressAD.loadAD(10);
    }

    @Override
    public void destroy() {
        // Callbacks are cleared before the views are destroyed, so a pending switch cannot render
        // a destroyed view. The handler is then set to null, so a load still in flight is dropped.
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
        linearAd.removeAllViews();
        if (adList != null) {
            for (NativeExpressADView view : adList) {
                view.destroy();
            }
            adList.clear();
        }
        nativeExpressADView = null;
        handler = null;
    }
}
