/*
 * Builds the win and loss notices that the two bidding flows send back to the ad SDK objects once
 * a three-way price comparison is decided, for both splash and reward-video ads, and logs each
 * result. A win notice carries the winner's ecpm as the expected cost price. A loss notice carries
 * a reason code chosen by whether the losing result had a positive ecpm, plus a fixed adnId.
 * Callers pass results whose SDK object was stored when the load callback fired.
 */
package com.cydadex.ad.gdtbindding;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BinddingHelper {
    public static void sendSplashWinNotification(SplashADResult adWinResult) {
        Map<String, Object> winNoticeParams = new HashMap<>();
        // The winner's own ecpm is reported as its expected cost, so the notice must be built from
        // a result whose ecpm came from getECPM.
        winNoticeParams.put("expectCostPrice", adWinResult.ecpm);
        //通知ecpm给sdk
        adWinResult.mSplashAD.sendWinNotification(winNoticeParams);
        Log.d("biddingPirce", "竞价胜出广告ID:" + adWinResult.adId
                + "   ecpm:" + adWinResult.ecpm);
    }

    public static void sendSplashLossNotification(SplashADResult adLossResult) {
        Log.d("biddingPirce", "竞价失败广告ID:" + adLossResult.adId
                + "   ecpm:" + adLossResult.ecpm);
        Map<String, Object> lossNoticeParams = new HashMap<>();
        // A loser that loaded with ecpm 300 gets code 10001, while one recorded as 0 after a
        // failed load gets code 2, so the zero marker from the error path decides the reason.
        if (adLossResult.ecpm > 0) {
            lossNoticeParams.put("lossReason", 10001);
        } else {
            lossNoticeParams.put("lossReason", 2);
        }
        lossNoticeParams.put("adnId", "4");

        adLossResult.mSplashAD.sendLossNotification(lossNoticeParams);
    }

    public static void sendRewardWinNotification(RewardVideoADResult adWinResult) {
        Map<String, Object> winNoticeParams = new HashMap<>();
        // Same shape as the splash win notice, but sent through the reward-video SDK object held
        // in the result.
        winNoticeParams.put("expectCostPrice", adWinResult.ecpm);
        adWinResult.mRewardVideoAD.sendWinNotification(winNoticeParams);
        Log.d("biddingPirce", "激励视频竞价胜出广告ID:" + adWinResult.adId
                + "   ecpm:" + adWinResult.ecpm);

    }

    public static void sendRewardLossNotification(RewardVideoADResult adLossResult) {
        Log.d("biddingPirce", "激励视频竞价失败广告ID:" + adLossResult.adId
                + "   ecpm:" + adLossResult.ecpm);
        Map<String, Object> lossNoticeParams = new HashMap<>();
        // Same rule as the splash loss notice: a positive ecpm picks 10001, and 0 (a failed load)
        // picks 2.
        if (adLossResult.ecpm > 0) {
            lossNoticeParams.put("lossReason", 10001);
        } else {
            lossNoticeParams.put("lossReason", 2);
        }
        lossNoticeParams.put("adnId", "4");

        adLossResult.mRewardVideoAD.sendLossNotification(lossNoticeParams);
    }

}
