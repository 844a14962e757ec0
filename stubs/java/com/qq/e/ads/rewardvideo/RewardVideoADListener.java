/* Stand-in for the Tencent GDT ad SDK (com.qq.e), not served on Maven Central: no network, every ad
 * loads, shows and closes at once through its listener, on the main thread. */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError adError);
}
