/*
 * Picks, from the ad config, either a binding splash object or one platform splash behind the
 * HdSplash interface, and forwards lifecycle, show and listener calls to whichever one was built.
 * initAd has to run first: until then both fields are null and showAd, onResume and
 * setOnSplashListener do nothing. A platform value other than the three checked leaves mHdSplash
 * null, so no splash is shown.
 */
package com.cydadex.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.cydadex.ad.csj.CsjSplash;
import com.cydadex.ad.gdt.GdtSplash;
import com.cydadex.ad.gdtbindding.GdtSplashBindding;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.taku.TakuSplash;

/**
 * 启动页广告
 */
public class SplashManage {
	private HdSplash mHdSplash = null;
	private GdtSplashBindding gdtSplashBindding = null;

	/**
	 * The binding object is only dropped, while the platform splash gets its own destroy call.
	 */
	public void onDesrtoy() {
		gdtSplashBindding = null;
		if (mHdSplash != null) {
			mHdSplash.onDesrtoy();
		}
	}

	public void onResume() {
		if (mHdSplash != null) {
			mHdSplash.onResume();
		}
		if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
			if (gdtSplashBindding != null) {
				gdtSplashBindding.onResume();
			}
		}
	}

	/**
	 * 初始化广告
	 */
	public void initAd(ViewGroup splashParentContainer, Activity activity) {
		// With binding on, no platform splash is built at all.
		if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
			gdtSplashBindding = new GdtSplashBindding();
			gdtSplashBindding.initAd(splashParentContainer, activity);
		} else {
			if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_CSJ) {
				mHdSplash = new CsjSplash();
			} else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_GDT) {
				mHdSplash = new GdtSplash();
			} else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_TAKU) {
				mHdSplash = new TakuSplash();
			}
			if (mHdSplash != null) {
				mHdSplash.initAd(splashParentContainer, activity);
			}
		}

	}


	public void showAd() {
		if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
			if (gdtSplashBindding != null) {
				gdtSplashBindding.showAd();
			}
		} else {
			if (mHdSplash != null) {
				mHdSplash.showAd();
			}
		}
	}

	public void setOnSplashListener(OnSplashListener onSplashListener) {
		if (AdManage.getAdManage().getConfigAd().isOpenBindding()) {
			if (gdtSplashBindding != null) {
				gdtSplashBindding.setOnSplashListener(onSplashListener);
			}
		}
		// This sits outside the binding check, so in either mode a platform splash built by an
		// earlier initAd also gets the listener.
		if (mHdSplash != null) {
			mHdSplash.setOnSplashListener(onSplashListener);
		}
	}


}
