/*
 * Runs one reward-video flow per activity instance. onCreate builds an ATRewardVideoAd for
 * TakuAdConfig.AD_VIDEO, registers a listener and loads. The listener drives everything else:
 * onReward sets isRewarded, onRewardedVideoAdClosed reads it to choose the result, and a load
 * failure ends the activity. The deeplink, download, again-play, again-reward, reward-failed and
 * play-failed callbacks only log.
 */
package com.cydadex.ad.taku;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

/**
 * Loads a reward video on create, shows it as soon as it loads, and finishes when it is closed,
 * with RESULT_OK once the reward was earned.
 */
public class TakuRewardVideoActivity extends AppCompatActivity {
    private static final String TAG =TakuRewardVideoActivity.class.getSimpleName();
    /**
     * Created in initRewardVideoAd; the loaded callback uses it to show the ad in this activity.
     */
    private ATRewardVideoAd mRewardVideoAd;
    /**
     * Starts false and is only ever set to true, by onReward. It is the sole input to the result
     * chosen on close.
     */
    private boolean isRewarded;
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is not consulted, so each onCreate, including a recreation, builds
        // and loads a new ad.
        initRewardVideoAd(TakuAdConfig.AD_VIDEO);
    }
    private void initRewardVideoAd(String placementId) {

        mRewardVideoAd = new ATRewardVideoAd(this, placementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }


            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: " + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayFailed error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
                Log.i(TAG, "onRewardedVideoAdAgainPlayClicked: " + adInfo.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainReward:\n" + atAdInfo.toString());
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfo) {
                Log.i(TAG, "onAgainRewardFailed:\n" + atAdInfo.toString());
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // The show call below passes this activity as the host; onCreate sets no content
                // view of its own.
                Log.i(TAG, "onRewardedVideoAdLoaded");
                //广告加载完成后立即展示
                mRewardVideoAd.show(TakuRewardVideoActivity.this);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                // A load failure closes the activity without a result (RESULT_CANCELED).
                Log.i(TAG, "onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
                finish();
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                // Only logs; finishing is left to the close callback.
                Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
                // RESULT_OK is sent only when onReward fired, so closing early earns nothing.
                if (isRewarded) {
                    setResult(RESULT_OK);
                }
                // Runs on every close, so without a reward the caller sees Activity's default
                // RESULT_CANCELED.
                finish();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:\n" + entity.toString());
                // Only this callback sets the flag; onAgainReward, for a second play, logs without
                // touching it.
                isRewarded = true;
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                Log.i(TAG, "onRewardFailed:\n" + entity.toString());
            }
        });
        // The listener is registered before load, so no load result can arrive without it.
        mRewardVideoAd.load();

    }
}
