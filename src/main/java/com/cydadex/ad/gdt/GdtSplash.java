/*
 * Shows a GDT splash ad in a container and tells the caller's listener when to move to the next
 * screen. initAd builds the ad with a 4500 ms timeout, and showAd fetches the ad and shows it.
 * Having no ad or a dismissal posts toNextActivity to the main thread. A click holds back the
 * navigation triggered by dismissal until the host calls onResume, which clears the flag and
 * replays the dismissal.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdSplash;
import com.cydadex.ad.OnSplashListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplash implements HdSplash {

    private SplashAD mSplashAD = null;
    /**
     * Bound to the main looper, so toNextActivity runs on the UI thread even when the SDK calls
     * back from another thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null;
    private OnSplashListener onSplashListener = null;
    private boolean isClickAd = false;

    @Override
    public void onResume() {
        // A click set this flag, so returning to the host stands in for the dismissal that was
        // skipped.
        if(isClickAd){
            isClickAd = false;
            mSplashADListener.onADDismissed();
        }
    }
    @Override
    public void onDesrtoy() {

    }

    @Override
    public void initAd(ViewGroup viewGroup, Activity activity) {
        // The container is kept until showAd, which places the ad in it.
        mSplashContainer = viewGroup;
        //GDT  参数为Activity、AdId、广告监听者
        mSplashAD = new SplashAD(activity, GdtAdConfig.AD_OPEN_SCREEN_ID, mSplashADListener, 4500);
    }

    @Override
    public void showAd() {
        mSplashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        mSplashAD.fetchAdOnly();
        mSplashAD.showAd(mSplashContainer);
    }

    @Override
    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    SplashADListener mSplashADListener = new SplashADListener() {
        @Override
        public void onADClicked() {
            // Set before the SDK dismisses the ad, so the dismissal after a click does not
            // navigate away.
            isClickAd=true;
            AdManage.getAdManage().setClickAd(true);
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADLoaded(long expireTimestamp) {

        }

        @Override
        public void onADTick(long millisUntilFinished) {

        }

        @Override
        public void onNoAD(AdError adError) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSplashListener.toNextActivity();
                }
            });
        }

        @Override
        public void onADDismissed() {
            // While a click is pending, dismissal does nothing; onResume later clears the flag and
            // calls this again, so navigation happens once the user comes back.
            if (!isClickAd) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onSplashListener.toNextActivity();
                    }
                });
            }
        }

        @Override
        public void onADExposure() {

        }
    };
}
