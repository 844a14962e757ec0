/*
 * Holds one reward-video position's ecpm (0 when loading failed), its SDK object and its id for
 * sorting and notices.
 */
package com.cydadex.ad.gdtbindding;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class RewardVideoADResult {
  int ecpm;
  RewardVideoAD mRewardVideoAD;
  String adId;//adId，便于调试分析
  public RewardVideoADResult(int ecpm, RewardVideoAD mRewardVideoAD, String adId){
    this.ecpm=ecpm;
    this.adId=adId;
    this.mRewardVideoAD=mRewardVideoAD;
  }
}
