/*
 * Starts the GDT ad SDK and reports a successful start to the caller's callback. The shared
 * instance's init registers the app id without starting, then asks the SDK to start with a
 * listener. The personalization setting is applied right after the start request, without waiting
 * for the result.
 */
package com.cydadex.ad.gdt;

import android.content.Context;
import android.util.Log;

import com.cydadex.ad.AdPersonalManage;
import com.cydadex.ad.OnAdSdkInitCallback;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

public class GDTAdManage {
    private static GDTAdManage adManage;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static GDTAdManage getAdManage() {
        if (adManage == null) {
            adManage = new GDTAdManage();
        }
        return adManage;
    }

    public void init(Context context, OnAdSdkInitCallback mOnAdSdkInitCallback) {
        initAd(context, mOnAdSdkInitCallback);

    }
    private void initAd(Context context,OnAdSdkInitCallback mOnAdSdkInitCallback){
        GDTAdSdk.initWithoutStart(context, GdtAdConfig.AD_APPID);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                Log.e("GDTAdSdk", "gdt onStartSuccess");
                mOnAdSdkInitCallback.initSuccess();
            }

            @Override
            public void onStartFailed(Exception e) {
                // A failed start is only logged; the caller's callback is not invoked on this
                // path.
                Log.e("GDTAdSdk", "gdt onStartFailed:" + e.toString());
            }
        });
        // Passes 0 when the user's stored choice allows personalized recommendations and 1
        // otherwise.
        GlobalSetting.setPersonalizedState(AdPersonalManage.getInstance().isAdPersonalRecommend(context) ? 0 : 1);
    }
}
