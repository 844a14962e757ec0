/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not served on Maven Central: no network, every ad
 * loads, shows and closes at once through its listener, on the main thread. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.Map;

/** fetchAdOnly reports loaded; showAd puts a plain view in the container, presents, exposes and
 * dismisses at once. */
public class SplashAD {
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void fetchAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // valid for 30 minutes
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            }
        });
    }

    public void showAd(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                TextView ad = new TextView(container.getContext());
                ad.setText("广告");
                container.addView(ad);
                listener.onADPresent();
                listener.onADExposure();
                listener.onADDismissed();
            }
        });
    }

    /** The stand-in bids the lowest price, 1 (0 is what a failed load records). */
    public int getECPM() {
        return 1;
    }

    public void sendWinNotification(Map<String, Object> params) {
    }

    public void sendLossNotification(Map<String, Object> params) {
    }
}
