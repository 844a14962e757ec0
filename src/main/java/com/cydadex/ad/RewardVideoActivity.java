package com.cydadex.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cydadex.ad.csj.CsjRewardVideoActivity;
import com.cydadex.ad.gdt.GdtRewardVideoActivity;
import com.cydadex.ad.gdtbindding.GdtBinddingRewardVideoActivity;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.taku.TakuRewardVideoActivity;

/**
 * Picks the reward-video screen for the configured ad platform and starts it for a result.
 */
public class RewardVideoActivity {


	public static void start(Activity context, int request){
		AdManage.getAdManage().setClickAd(true);
		Intent intent=rewardIntent(context);
		if (intent.getComponent() != null) {
			context.startActivityForResult(intent,request);
		}
	}

	/**
	 * Same choice of screen as the Activity overload, with the result going to the fragment.
	 */
	public static void start(Fragment context, int request){
		AdManage.getAdManage().setClickAd(true);
		Intent intent=rewardIntent(context.requireActivity());
		if (intent.getComponent() != null) {
			context.startActivityForResult(intent,request);
		}
	}

	/**
	 * The reward screen of the configured platform: 0, 2 and 4 each map to a screen; any other
	 * value has none, and the intent is left without a target.
	 */
	public static Intent rewardIntent(Context context){
		Intent intent=new Intent();
		if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_CSJ) {
			intent.setClass(context, CsjRewardVideoActivity.class);
		} else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_GDT) {
			if( AdManage.getAdManage().getConfigAd().isOpenBindding()) {
				intent.setClass(context, GdtBinddingRewardVideoActivity.class);
			} else {
				intent.setClass(context, GdtRewardVideoActivity.class);
			}
		} else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_TAKU) {
			intent.setClass(context, TakuRewardVideoActivity.class);
		}
		return intent;
	}
}
