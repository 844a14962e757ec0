/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not served on Maven Central: no network, every ad
 * loads, shows and closes at once through its listener, on the main thread. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
