/*
 * Runs the same three-way ecpm comparison for splash ads inside a container supplied by the host.
 * initAd must supply the container and activity, and setOnSplashListener the listener, before
 * showAd fetches three positions without displaying them. Each result, the ecpm or 0 when there is
 * no fill, goes into a shared list, and the third result shows the highest bidder in the container
 * and notifies the other two. Navigation to the next screen goes through
 * onSplashListener.toNextActivity when a shown ad is dismissed unclicked, when no position fills,
 * or from onResume after the user clicked the ad and returned.
 */
package com.cydadex.ad.gdtbindding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.OnSplashListener;
import com.cydadex.ad.gdt.DownloadConfirmHelper;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广点通开屏广告比价
 */
public class GdtSplashBindding {
    /**
     * Uses the main-looper handler so that navigation posted from the SDK callbacks runs on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup mSplashContainer = null; // 必需要有容器
    private OnSplashListener onSplashListener = null;
    private Activity context;

    /**
     * Must run before showAd, because each loader captures the container when it is built and
     * SplashAD receives this context in loadAd.
     */
    public void initAd(ViewGroup splashContainer, Activity context) {
        this.mSplashContainer = splashContainer;
        this.context = context;
    }

    private List<SplashADResult> listSplashADResult = new ArrayList<>();
    /**
     * Set by a click; checked by onADDismissed and onResume so that only one of them triggers
     * navigation.
     */
    private boolean isClickAd = false;

    /**
     * The host activity must forward its onResume here; after a click, the dismissal callback
     * skips navigation and the user's return to the app triggers it instead.
     */
    public void onResume() {
        if (isClickAd) {
            isClickAd = false;
            //点击广告后再返回当前activity时从这里跳转
            context = null;
            listSplashADResult.clear();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSplashListener.toNextActivity();
                }
            });
        }
    }

    /**
     * The container must already be set, since each loader copies mSplashContainer when it is
     * constructed.
     */
    public void showAd() {
        new LoadGdtSplash(mSplashContainer, "SPLASH_POS_ID_1").loadAd();
        new LoadGdtSplash(mSplashContainer, "SPLASH_POS_ID_2").loadAd();
        new LoadGdtSplash(mSplashContainer, "SPLASH_POS_ID_3").loadAd();
    }

    private class LoadGdtSplash {
        private SplashAD mSplashAD = null; // 广告
        private ViewGroup mSplashContainer;
        private String adId;

        public LoadGdtSplash(ViewGroup splashContainer, String adId) {
            this.mSplashContainer = splashContainer;
            this.adId = adId;
        }

        public void loadAd() {
            mSplashAD = new SplashAD(context, adId, new SplashADListener() {
                public void onADDismissed() {
                    if (!isClickAd) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                context = null;
                                listSplashADResult.clear();
                                onSplashListener.toNextActivity();
                            }
                        });
                    }
                }

                public void onNoAD(AdError error) {
                    // Zero marks no fill: it still counts toward the three results and sorts to
                    // the end.
                    listSplashADResult.add(new SplashADResult(0, mSplashAD, adId));
                    checkSplashOpenResult(mSplashContainer);
                }

                public void onADPresent() {
                }

                public void onADClicked() {
                    // Recording the click keeps onADDismissed from navigating, leaving that to
                    // onResume when the user returns.
                    isClickAd = true;
                    AdManage.getAdManage().setClickAd(true);
                }

                public void onADTick(long millisUntilFinished) {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                    Log.d(
                            "biddingPirce",
                            "广告ID:" + adId + "   ecpm:"
                                    + mSplashAD.getECPM());
                    listSplashADResult.add(new SplashADResult(mSplashAD.getECPM(), mSplashAD, adId));
                    checkSplashOpenResult(mSplashContainer);
                }
            }, 4500);
            mSplashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            // The ad is only fetched here; displaying waits until checkSplashOpenResult has picked
            // the winner and calls showAd with the container.
            mSplashAD.fetchAdOnly();
        }
    }


    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    /**
     * Unlike the other exits, the no-fill path calls toNextActivity directly rather than through
     * the handler, so the listener must already be set when the third result arrives.
     */
    private void checkSplashOpenResult(ViewGroup splashContainer) {
        if (listSplashADResult.size() >= 3) {
            try {
                Collections.sort(listSplashADResult, new SplashEcpmCompare());
                SplashADResult adWinResult = listSplashADResult.get(0);
                // No position filled (every ecpm is 0): there is nothing to show, so move on.
                if (adWinResult.ecpm == 0) {
                    listSplashADResult.clear();
                    onSplashListener.toNextActivity();
                    return;
                }
                //竞价胜出
                BinddingHelper.sendSplashWinNotification(adWinResult);
                // Only the top bidder is displayed; the second and third are sent loss notices
                // afterwards.
                adWinResult.mSplashAD.showAd(splashContainer);
                //竞价失败
                BinddingHelper.sendSplashLossNotification(listSplashADResult.get(1));
                BinddingHelper.sendSplashLossNotification(listSplashADResult.get(2));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Orders results by descending ecpm, so index 0 is the highest bid; for example, 200, 800 and
     * 0 sort to 800, 200, 0.
     */
    static class SplashEcpmCompare implements Comparator<SplashADResult> {
        @Override
        public int compare(SplashADResult o1, SplashADResult o2) {
            return o2.ecpm - o1.ecpm;
        }
    }
}
