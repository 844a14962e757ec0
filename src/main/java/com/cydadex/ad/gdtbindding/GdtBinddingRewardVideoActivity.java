/*
 * Loads three reward-video positions in parallel when the click manager says a reward video is
 * due, and otherwise returns RESULT_OK at once. Each load callback, success or error, appends one
 * entry to a shared list, and the third entry triggers checkRewardVideoOpenResult. That method
 * sorts by ecpm, shows the top ad and sends win and loss notices through BinddingHelper. Closing
 * the shown ad clears the global click flag, sets RESULT_OK and finishes, which ends the
 * startActivityForResult call made by either start method.
 */
package com.cydadex.ad.gdtbindding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.gdt.DownloadConfirmHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 激励视频广告比价
 */
public class GdtBinddingRewardVideoActivity extends AppCompatActivity {
    private static final String TAG = "RewardVideoActivity";
    private Handler handler = new Handler();
    /**
     * This list is shared by all three loaders' callbacks, so its size reaching 3 is the signal
     * that every position has answered.
     */
    private List<RewardVideoADResult> listRewardVideoAD = new ArrayList<>();

    /**
     * Launches for a result, so the caller learns when the ad flow ends through onActivityResult
     * with the given request code.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, GdtBinddingRewardVideoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The result goes to the fragment's onActivityResult; the fragment must be attached, because
     * getActivity supplies the launching context.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), GdtBinddingRewardVideoActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no reward ad is due, the activity still reports RESULT_OK, so the caller sees the
        // same result whether or not an ad was shown.
        if (AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())) {
            initClickEvent();
        } else {
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }
    }

    private void initClickEvent() {
        loadAd();
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        // Three positions are requested concurrently; checkRewardVideoOpenResult expects exactly
        // three entries, so changing this count means changing its size check and its two loss
        // notifications.
        new LoadRewardAd("REWARD_VIDEO_POS_ID_1").loadRewardAd();
        new LoadRewardAd("REWARD_VIDEO_POS_ID_2").loadRewardAd();
        new LoadRewardAd("REWARD_VIDEO_POS_ID_3").loadRewardAd();
    }

    /**
     * Keeps one position id with its SDK object, so the shared callbacks can record which ad a
     * result belongs to.
     */
    private class LoadRewardAd{
        private String adId;
        private RewardVideoAD rewardVideoAD;
        public LoadRewardAd(String adId) {
            this.adId = adId;
        }
        public void loadRewardAd() {
            // The field is assigned before loadAD runs, so the callbacks below read the loaded
            // object through rewardVideoAD.
            rewardVideoAD = new RewardVideoAD(GdtBinddingRewardVideoActivity.this, adId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Log.d(
                            "biddingPirce",
                            "激励视频广告ID:" + adId + "   ecpm:"
                                    + rewardVideoAD.getECPM());
                    // The ecpm is read once at load time and kept as the sort key for the
                    // comparison.
                    listRewardVideoAD.add(new RewardVideoADResult(rewardVideoAD.getECPM(),rewardVideoAD,adId));
                    checkRewardVideoOpenResult();
                }

                /**
                 * 视频素材下载完成
                 */
                @Override
                public void onVideoCached() {
                    System.out.print("");
                }

                /**
                 * 广告页面展示时调用
                 */
                @Override
                public void onADShow() {
                    System.out.print("");
                }

                /**
                 * 广告曝光时调用
                 */
                @Override
                public void onADExpose() {
                    System.out.print("");
                }

                /**
                 * 达到发放奖励的条件时触发
                 */
                @Override
                public void onReward(Map<String, Object> map) {
                    System.out.print("");
                }

                /**
                 * 用户点击广告时回调
                 */
                @Override
                public void onADClick() {
                    System.out.print("");
                }

                /**
                 * 视频播放完成时调用
                 */
                @Override
                public void onVideoComplete() {
                    System.out.print("");
                }

                /**
                 * 广告被关闭时调用
                 */
                @Override
                public void onADClose() {
                    // Clears the click flag held by AdManage before the activity returns.
                    AdManage.getAdManage().setClickAd(false);
                    setResult(RESULT_OK);
                    Log.i("RweardVideo", "onAdClose");
                    finish();
                }

                @Override
                public void onError(AdError error) {
                    // An error still counts toward the three results; ecpm 0 sorts last and gets
                    // the failure loss reason.
                    listRewardVideoAD.add(new RewardVideoADResult(0,rewardVideoAD,adId));
                    checkRewardVideoOpenResult();
                }
            });
            rewardVideoAD.loadAD();
            rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
    }
    /**
     * 竞价激励视频加载成功展示广告
     */
    private void checkRewardVideoOpenResult() {
        // Runs once the third result arrives; if a position never calls back, no ad is shown and
        // the activity stays open. If all three failed, the activity closes without a result.
        if (listRewardVideoAD.size() >= 3) {
            try {
                // Sorts in descending ecpm order; for example, results 500, 0 and 300 become 500,
                // 300, 0, so 500 is shown and the other two get loss notices with reasons 10001
                // and 2.
                Collections.sort(listRewardVideoAD, new Comparator<RewardVideoADResult>() {
                    public int compare(RewardVideoADResult o1, RewardVideoADResult o2) {
                        return o2.ecpm - o1.ecpm;
                    }
                });
                RewardVideoADResult adWinResult = listRewardVideoAD.get(0);
                // Every position failed (every ecpm is 0): no ad to show, so return without a reward.
                if (adWinResult.ecpm == 0) {
                    finish();
                    return;
                }
                //竞价胜出
                BinddingHelper.sendRewardWinNotification(adWinResult);
                // Only the top-ranked ad is shown; the two losers are notified afterwards.
                adWinResult.mRewardVideoAD.showAD();
                //竞价失败
                BinddingHelper.sendRewardLossNotification(listRewardVideoAD.get(1));
                BinddingHelper.sendRewardLossNotification(listRewardVideoAD.get(2));
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the collected results and removes pending handler messages; the handler is null
        // after this, so nothing may post to it once the activity is destroyed.
        listRewardVideoAD.clear();
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
