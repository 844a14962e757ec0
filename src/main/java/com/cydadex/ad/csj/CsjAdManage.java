/*
 * A lazily created singleton that starts the ad SDK from a context and a callback. initCSJAd
 * builds a TTAdConfig, calls TTAdSdk.init and then TTAdSdk.start, and the start callback reports
 * success back through the stored OnAdSdkInitCallback. The config carries the user's personal-ad
 * choice and a controller that turns down location use.
 */
package com.cydadex.ad.csj;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.cydadex.ad.AdPersonalManage;
import com.cydadex.ad.OnAdSdkInitCallback;

public class CsjAdManage {
	private static CsjAdManage adManage = null;
	private OnAdSdkInitCallback mOnAdSdkInitCallback;
	private Context context;

	public static CsjAdManage getAdManage() {
		if (adManage == null) {
			adManage = new CsjAdManage();
		}
		return adManage;
	}

	public void init(final Context context, OnAdSdkInitCallback onAdSdkInitCallback) {
		this.context = context;
		this.mOnAdSdkInitCallback = onAdSdkInitCallback;
		initCSJAd(context);
	}

	private void initCSJAd(Context context) {
		// Stays "0" unless AdPersonalManage reports personal recommendation as on, in which case
		// it becomes "1"; the value is spliced into the JSON string passed to data.
		String isAdPersonalRecommend = "0";
		if (AdPersonalManage.getInstance().isAdPersonalRecommend(context)) {
			isAdPersonalRecommend = "1";
		}

		TTAdConfig ttAdConfig = new TTAdConfig.Builder().appId(CsjAdConfig.AD_APPID).appName("下载器")
				.titleBarTheme(1).
						allowShowNotify(true).debug(false).directDownloadNetworkType().
						supportMultiProcess(false).data("[{\"name\":\"personal_ads_type\",\"value\":\"" + isAdPersonalRecommend + "\"}]")
						.customController(new TTCustomController() {
							@Override
							public boolean isCanUseLocation() {
								return false;
							}

							@Override
							public boolean alist() {
								return false;
							}
						})
						.build();
		TTAdSdk.init(context, ttAdConfig);

		// start runs after init; only success reaches the caller, while a failure is only printed.
		TTAdSdk.start(new TTAdSdkInitCallback());
	}


	class TTAdSdkInitCallback implements TTAdSdk.Callback {

		@Override
		public void success() {
			if (mOnAdSdkInitCallback != null) {
				mOnAdSdkInitCallback.initSuccess();
			}

		}

		@Override
		public void fail(int code, String msg) {
			System.out.println("");
		}
	}

}
