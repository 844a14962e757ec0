/*
 * Counts ad clicks per day in a lazily created singleton, caching an AdClickInfo in memory and
 * saving it as Gson JSON in a private SharedPreferences file after each change. isClickAd and
 * isRewardVideoClickAd answer whether another ad may be clicked today, and only the first also
 * counts the click. A count of 4 on the same day blocks further clicks and turns off ad display
 * through AdManage, while a stored click time on an earlier day resets the count to 0.
 */
package com.cydadex.ad.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cydadex.ad.AdManage;
import com.cydadex.ad.click.model.AdClickInfo;
import com.cydadex.ad.utils.DateUtils;

public class AdClickManage {
	private static AdClickManage mAdClickManage = null;
	public static final String AD_CLICK = "ad_click";
	private static final String AD_CLICK_INFO = "ad_click_info";
	private boolean isReadCdCardClickInfo = false;
	private AdClickInfo mAdClickInfo = null;

	/**
	 * If nothing is cached yet, the stored info is loaded first, so the count carries over from
	 * earlier runs of the app.
	 */
	public synchronized void addClickCount(Context context) {
		if (mAdClickInfo == null) {
			getAdClickInfo(context);
		}
		mAdClickInfo.setClickCount(mAdClickInfo.getClickCount() + 1);
		mAdClickInfo.setClickTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
		setAdClickInfo(context, mAdClickInfo);
	}


	public synchronized void overflowClickCount(Context context) {
	}

	public synchronized boolean isRewardVideoClickAd(Context context) {
		return isClickAd(context, false);
	}

	private AdClickManage() {
	}

	public static AdClickManage getAdClickManage() {
		if (mAdClickManage == null) {
			mAdClickManage = new AdClickManage();
		}
		return mAdClickManage;
	}

	public synchronized boolean isClickAd(Context context) {
		return isClickAd(context, true);
	}

	/**
	 * On Android R and above, storage is read only when nothing is cached; below R it is read
	 * whenever isReadCdCardClickInfo is false.
	 */
	private synchronized boolean isClickAd(Context context, boolean countClick) {
		if (isAndroidR()) {
			if (mAdClickInfo == null) {
				getAdClickInfo(context);
			}
		} else {
			if (!isReadCdCardClickInfo) {
				getAdClickInfo(context);
			}
		}

		// For example, with a count of 0 a counting call raises it to 1 and returns true.
		if (mAdClickInfo.getClickCount() <= 0) {
			if (countClick) {
				addClickCount(context);
			}
			Log.i("AdClick", "返回真");
			return true;
		} else {
			// Keeps the date before the space of a "yyyy-MM-dd HH:mm:ss" stamp, so only calendar
			// days are compared.
			String time = mAdClickInfo.getClickTime().split(" ")[0];
			String today = DateUtils.getDate("yyyy-MM-dd");
			long day = DateUtils.dateDiffDay(time, today, "yyyy-MM-dd");
			// A reset returns true without counting the current click, even when countClick is
			// set.
			if (day > 0) {
				mAdClickInfo.setClickCount(0);
				mAdClickInfo.setClickTime(DateUtils.getDate("yyyy-MM-dd HH:mm:ss"));
				setAdClickInfo(context, mAdClickInfo);
				Log.i("AdClick", "返回真");
				return true;
			} else {
				// For example, with a count of 3 today a counting call makes it 4 and returns
				// true; the next call sees 4 and returns false.
				if (mAdClickInfo.getClickCount() < 4) {
					if (countClick) {
						addClickCount(context);
					}
					Log.i("AdClick", "返回真");
					return true;
				} else {
					AdManage.getAdManage().setShowAd(false);
					return false;
				}
			}
		}

	}

	/**
	 * 判断是否是安卓11
	 */
	private static boolean isAndroidR() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	}

	/**
	 * An empty or missing stored string keeps whatever is already cached, and a fresh AdClickInfo
	 * is made only when nothing is cached.
	 */
	private AdClickInfo getAdClickInfo(Context context) {
		String jsonInfo = getPrefString(context, "");
		if (!TextUtils.isEmpty(jsonInfo)) {
			mAdClickInfo = new Gson().fromJson(jsonInfo, AdClickInfo.class);
		}

		if (mAdClickInfo == null) {
			mAdClickInfo = new AdClickInfo();
		}

		return mAdClickInfo;
	}


	private void setAdClickInfo(Context context, AdClickInfo mAdClickInfo) {
		this.mAdClickInfo = mAdClickInfo;
		String json = new Gson().toJson(mAdClickInfo);
		setPrefString(context, json);
	}

	private void setPrefString(Context context, String json) {
		SharedPreferences.Editor editor = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE).edit();
		// commit writes synchronously, so the new count is on disk before the method returns.
		editor.putString(AD_CLICK, json).commit();
	}


	private String getPrefString(Context context, String defValue) {
		SharedPreferences pref = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE);
		return pref.getString(AD_CLICK, defValue);
	}

	public void clearPreference(Context context) {
		SharedPreferences.Editor settings = context.getSharedPreferences(AD_CLICK_INFO, Context.MODE_PRIVATE).edit();
		settings.clear();
		settings.commit();
	}
}
