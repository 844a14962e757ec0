/*
 * Splash counterpart of the reward record: ecpm (0 on no fill), SDK object and position id.
 */
package com.cydadex.ad.gdtbindding;

import com.qq.e.ads.splash.SplashAD;

public class SplashADResult {
  int ecpm;
  SplashAD mSplashAD;
  String adId;//adId，便于调试分析
  public SplashADResult(int ecpm, SplashAD mSplashAD, String adId){
    this.ecpm=ecpm;
    this.adId=adId;
    this.mSplashAD=mSplashAD;
  }
}
