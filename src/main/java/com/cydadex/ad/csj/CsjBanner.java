/*
 * Shows one banner express ad from the SDK inside the given container. load asks for an ad as wide
 * as the screen in dp and 75 dp tall, and the render callback swaps the rendered view into the
 * container. Clicks are counted through AdClickManage, so the banner is torn down once the daily
 * limit is reached. The shared runnable either stops the banner, reloads it, or waits 11 seconds
 * while paused, depending on the click limit and isPauseAd. destroy marks the banner as exited so
 * that late load results are dropped.
 */
package com.cydadex.ad.csj;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.HdBanner;
import com.cydadex.ad.click.AdClickManage;
import com.cydadex.ad.utils.PxUtils;
import com.cydadex.ad.utils.ScreenUtils;

import java.util.List;

public class CsjBanner implements HdBanner {

	private ViewGroup viewGroup = null;
	private TTAdNative mTTAdNative;
	private TTNativeExpressAd mTTAd = null;
	private Handler handler = new Handler();
	/**
	 * Set by onStop and cleared by onResume; only the runnable reads it.
	 */
	private boolean isPauseAd = false;
	private boolean isExitAd = false;
	private Activity activity;

	public CsjBanner(Activity activity, ViewGroup viewGroup) {
		this.viewGroup = viewGroup;
		this.activity = activity;
		//创建TTAdNative对象
		mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
	}


	@Override
	public void load() {
		float expressViewWidth = PxUtils.pxToDp(activity.getApplication(), ScreenUtils.getScreenWidth(activity.getApplication()));
		float expressViewHeight = 75;
		String codeId = CsjAdConfig.AD_BANNERID;
		try {
			String activityName = activity.getClass().getSimpleName();
			// These two screens get the big banner slot and a height of 150 dp instead of 75.
			if (!TextUtils.isEmpty(activityName) && (activityName.equals("ShortVideoDownloadActivity") ||
					activityName.equals("M3U8DownloadActivity"))) {
				codeId = CsjAdConfig.AD_BIG_BANNERID;
				expressViewHeight = 150;
			}
		} catch (Exception e) {

		}
		//创建广告请求参数
		AdSlot bannerAd = new AdSlot.Builder()
				.setCodeId(codeId) //banner广告位id
				.setSupportDeepLink(true)
				.setAdCount(1)
				.setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //单位dp
				.build();

		mTTAdNative.loadBannerExpressAd(bannerAd, mBannerAdListener);
	}

	@Override
	public void onResume() {
		isPauseAd = false;
	}

	@Override
	public void onStop() {
		isPauseAd = true;
	}

	@Override
	public void stopBannerAd() {
		if (mTTAd != null) {
			mTTAd.destroy();
		}
		mTTAd = null;
		handler.removeCallbacks(runnable);
		// Can be called again after a stop: the ad reference is null-checked and the container is
		// just emptied again.
		viewGroup.removeAllViews();
	}

	TTAdNative.NativeExpressAdListener mBannerAdListener = new TTAdNative.NativeExpressAdListener() {

		@Override
		public void onError(int code, String message) {
			//返回错误码和错误信息
			System.out.println("广告加载失败" + "，error 对象包含了错误码和错误信息>" + message);
		}

		@Override
		public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
			// Results that arrive after destroy are ignored, and an empty list leaves the
			// container as it is.
			if (!isExitAd) {
				System.out.println("");
				if (ads == null || ads.size() == 0) {
					return;
				}
				mTTAd = ads.get(0);
				// Sets the SDK's slide interval to 30 seconds, given in milliseconds.
				mTTAd.setSlideIntervalTime(30 * 1000);
				mTTAd.setExpressInteractionListener(mExpressAdInteractionListener);
				mTTAd.setDislikeCallback(activity, mDislikeInteractionCallback);

				//调用render方法开始渲染广告
				mTTAd.render();
			}
		}
	};


	TTAdDislike.DislikeInteractionCallback mDislikeInteractionCallback = new TTAdDislike.DislikeInteractionCallback() {
		@Override
		public void onShow() {
			// Opening the dislike dialog cancels any pending run of the runnable.
			handler.removeCallbacks(runnable);
		}

		@Override
		public void onCancel() {
			System.out.println("");
		}

		@Override
		public void onSelected(int position, String option, boolean enforce) {
			System.out.println("");
			// The user dismissed the banner, so its view and ad are removed and no reload stays
			// pending.
			viewGroup.removeAllViews();
			handler.removeCallbacks(runnable);
			if (mTTAd != null) {
				mTTAd.destroy();
			}
			mTTAd = null;
		}
	};


	TTNativeExpressAd.AdInteractionListener mExpressAdInteractionListener = new TTNativeExpressAd.AdInteractionListener() {

		@Override
		public void onAdClicked(View view, int type) {
			AdManage.getAdManage().setClickAd(true);
			System.out.println("");
			AdClickManage.getAdClickManage().addClickCount(activity.getApplication());
			Log.i("AdClick", "Banner点击了广告");
			// This check does not count, and it comes right after the click was counted. With 3
			// clicks today, this click makes 4, the check returns false, and the banner stops
			// after 1500 ms.
			if (!AdClickManage.getAdClickManage().isRewardVideoClickAd(activity.getApplication())) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						stopBannerAd();
					}
				}, 1500);
			}

		}

		@Override
		public void onAdShow(View view, int type) {
			System.out.println("");
		}

		@Override
		public void onRenderFail(View view, String msg, int code) {
			System.out.println("");
		}

		@Override
		public void onRenderSuccess(View view, float width, float height) {
			if (view != null) {
				//返回view的宽高 单位 dp
				viewGroup.removeAllViews();
				viewGroup.addView(view);
			}
		}

		@Override
		public void onAdDismiss() {

		}

	};


	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (!AdClickManage.getAdClickManage().isRewardVideoClickAd(activity.getApplication())) {
				stopBannerAd();
			} else if (!isPauseAd) {
				if (mTTAd != null) {
					mTTAd.destroy();
				}
				mTTAd = null;
				load();
			} else {
				// Removing before posting keeps at most one pending copy, which is retried every
				// 11000 ms until the banner is resumed.
				handler.removeCallbacks(runnable);
				handler.postDelayed(this, 11000);
			}
		}
	};

	@Override
	public void destroy() {
		isExitAd = true;
		mBannerAdListener = null;
		mTTAdNative = null;
		mExpressAdInteractionListener = null;
		handler.removeCallbacks(runnable);
		// A null token removes every pending callback and message, including a delayed stop posted
		// by a click.
		handler.removeCallbacksAndMessages(null);
		if (mTTAd != null) {
			mTTAd.destroy();
		}
		handler = null;
		activity = null;
		mTTAd = null;
	}
}
