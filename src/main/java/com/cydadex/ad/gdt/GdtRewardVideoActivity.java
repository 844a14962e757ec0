/*
 * A screen that exists only to play one GDT reward video and report back through the activity
 * result. Callers launch it with a request code from an activity or from a fragment. When the
 * click manager's check returns true, onCreate loads the ad; otherwise it returns RESULT_OK at
 * once. The ad is shown as soon as it loads, and closing it clears the shared click flag and
 * returns RESULT_OK.
 */
package com.cydadex.ad.gdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.AdClickManage;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GdtRewardVideoActivity extends AppCompatActivity {
    private static final String TAG = "RewardVideoActivity";
    private RewardVideoAD rewardVideoAD;
    private boolean mIsExpress = false;
    private Handler handler = new Handler();
    private int mAdClickCount = 0;


    //激励广告封装
    public static void start(Activity mActivity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mActivity, GdtRewardVideoActivity.class);
        // The result arrives in the calling activity's onActivityResult under the given request
        // code.
        mActivity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment mFragment, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mFragment.getActivity(), GdtRewardVideoActivity.class);
        // Starting through the fragment routes the result to that fragment's onActivityResult.
        mFragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //是否禁止激励视频
        if (AdClickManage.getAdClickManage().isRewardVideoClickAd(getApplication())) {
            initClickEvent();
        } else {
            // The caller gets the same RESULT_OK as after a watched video, so it cannot tell the
            // two cases apart.
            setResult(RESULT_OK);
            Log.i("RweardVideo", "onAdClose");
            finish();
        }
    }

    private void initClickEvent() {
        loadAd();
    }

    private void loadAd() {
        rewardVideoAD = new RewardVideoAD(this, GdtAdConfig.AD_VIDEO, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The ad is shown as soon as it loads, without waiting for onVideoCached.
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {
                System.out.print("");
            }

            @Override
            public void onADShow() {
                System.out.print("");
            }

            @Override
            public void onADExpose() {
                System.out.print("");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                System.out.print("");
            }

            @Override
            public void onADClick() {
                System.out.print("");
            }

            @Override
            public void onVideoComplete() {
                System.out.print("");
            }

            @Override
            public void onADClose() {
                AdManage.getAdManage().setClickAd(false);
                // RESULT_OK is set whether or not onReward ran, so the result alone does not show
                // that a reward was earned.
                setResult(RESULT_OK);
                Log.i("RweardVideo", "onAdClose");
                finish();
            }

            @Override
            public void onError(AdError adError) {
                // On error, the activity closes without a result, so the caller gets RESULT_CANCELED.
                finish();
            }
        });
        rewardVideoAD.loadAD();
        // The download confirm listener is attached after loadAD has been called.
        rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending posts are cleared before the handler is dropped, so none of them runs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
