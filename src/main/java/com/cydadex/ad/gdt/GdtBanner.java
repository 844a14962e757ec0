/*
 * Shows a GDT unified banner inside a container supplied by the caller. The constructor creates
 * the banner view, attaches the download confirm listener and adds the view at full screen width,
 * and load then asks for an ad. When the user closes the banner, the listener empties the
 * container and releases the view. destroy releases the view when the host exits, and resume and
 * stop only toggle a flag.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdBanner;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBanner implements HdBanner {

    private ViewGroup viewGroup = null;
    private int adW;
    private int adH;
    private Handler handler = new Handler();
    private UnifiedBannerView mUnifiedBannerView;
    private boolean isPauseAd = false;
    private boolean isExitAd = false;

    public GdtBanner(Activity activity, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        mUnifiedBannerView = new UnifiedBannerView(activity, GdtAdConfig.AD_BANNERID, mUnifiedBannerADListener);
        mUnifiedBannerView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        // The view is added before any ad is loaded, so the container already reserves the
        // banner's space.
        viewGroup.addView(mUnifiedBannerView, getUnifiedBannerLayoutParams(activity));
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The height keeps a 6.4 to 1 ratio: a screen 1080 pixels wide gives 1080 / 6.4 = 168.75,
        // which rounds to 169.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    @Override
    public void load() {
        mUnifiedBannerView.loadAD();
    }

    @Override
    public void onResume() {
        isPauseAd = false;
    }

    @Override
    public void onStop() {
        isPauseAd = true;
    }

    @Override
    public void stopBannerAd() {
    }

    @Override
    public void destroy() {
        isExitAd = true;
        if (mUnifiedBannerView != null) {
            // Checks for null because onADClosed may already have destroyed the view and cleared
            // the field.
            mUnifiedBannerView.destroy();
        }
        handler = null;
        mUnifiedBannerView = null;
    }

    UnifiedBannerADListener mUnifiedBannerADListener = new UnifiedBannerADListener() {
        @Override
        public void onNoAD(AdError adError) {
            System.out.print("");
        }

        @Override
        public void onADReceive() {
            System.out.print("");
        }

        @Override
        public void onADExposure() {
            System.out.print("");
        }

        @Override
        public void onADClosed() {
            System.out.print("");
            // This removes every child of the container, not only the banner.
            viewGroup.removeAllViews();
            if (mUnifiedBannerView != null) {
                mUnifiedBannerView.destroy();
            }
            mUnifiedBannerView = null;
        }

        @Override
        public void onADClicked() {
            // Records the click on the shared ad manager.
            AdManage.getAdManage().setClickAd(true);
            System.out.print("");
        }

        @Override
        public void onADLeftApplication() {
            System.out.print("");
        }
    };
}
