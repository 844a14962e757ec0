/*
 * Shows one Csj reward video inside a short-lived activity and reports back through the activity
 * result. Callers open it with a start overload, which uses startActivityForResult, so the
 * caller's onActivityResult receives the request code. onCreate asks AdClickManage whether the
 * video may play; if not, it returns RESULT_OK at once without loading anything. Otherwise loadAd
 * requests the ad and attaches the interaction listener when the ad loads. It shows the ad once
 * its media is cached, and onAdClose sets RESULT_OK and finishes.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;

/**
 * Loads a Csj reward video, shows it once cached, and returns RESULT_OK to the caller when the ad
 * closes.
 */
public class CsjRewardVideoActivity extends AppCompatActivity {
    private static final String TAG = "RewardVideoActivity";
    private TTRewardVideoAd mTTRewardVideoAd;

    //激励广告封装
    public static void start(Activity mActivity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mActivity, CsjRewardVideoActivity.class);
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant: the intent is built from the host activity, but the result goes to the
     * fragment's own onActivityResult.
     */
    public static void start(Fragment mFragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mFragment.getActivity(), CsjRewardVideoActivity.class);
        mFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否禁止激励视频
        if (AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())) {
            loadAd();
        } else {
            // When the check fails the caller still gets RESULT_OK, the same result a closed ad
            // produces.
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }
    }

    private void loadAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(CsjAdConfig.AD_VIDEO)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError:" + code + " " + message);
                // Load errors finish without calling setResult, so the caller receives the default
                // RESULT_CANCELED.
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mTTRewardVideoAd = ad;
                mTTRewardVideoAd.setRewardAdInteractionListener(mRewardAdInteractionListener);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                //素材缓存完成后展示
                ad.showRewardVideoAd(CsjRewardVideoActivity.this);
            }
        });
    }

    /**
     * Built as a field initializer, so it already exists when onCreate calls loadAd and
     * onRewardVideoAdLoad attaches it.
     */
    TTRewardVideoAd.RewardAdInteractionListener mRewardAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            System.out.print("");
        }

        @Override
        public void onAdVideoBarClick() {
            System.out.print("");
        }

        @Override
        public void onAdClose() {
            // Clears the shared click flag through AdManage before reporting success and closing.
            AdManage.getAdManage().setClickAd(false);
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }

        @Override
        public void onVideoComplete() {
            System.out.print("");
        }

        @Override
        public void onVideoError() {
            System.out.print("");
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            System.out.print("");
        }

        @Override
        public void onSkippedVideo() {
            System.out.print("");
        }
    };
}
