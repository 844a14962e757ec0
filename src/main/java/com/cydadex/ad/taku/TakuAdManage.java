/*
 * Starts the AnyThink SDK through one shared instance. init stores the caller's callback, blocks
 * upload of two device identifiers and hands TTATInitManager a controller that refuses location
 * and audio use. It then initializes with the app id and key from TakuAdConfig, sets the channel
 * and starts the SDK. Finally it reports success and chooses personalized or non-personalized ads
 * from AdPersonalManage.
 */
package com.cydadex.ad.taku;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.network.toutiao.TTATInitManager;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.cydadex.ad.AdPersonalManage;
import com.cydadex.ad.OnAdSdkInitCallback;

public class TakuAdManage {
    private static TakuAdManage adManage;
    private OnAdSdkInitCallback mOnAdSdkInitCallback=null;
    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static TakuAdManage getAdManage() {
        if (adManage==null) adManage=new TakuAdManage();
        return adManage;
    }

    //广告sdk初始化
    public void init(Context context,OnAdSdkInitCallback onAdSdkInitCallback) {
        mOnAdSdkInitCallback=onAdSdkInitCallback;
        initAd(context);

    }


    private void initAd(Context context) {
        ATSDK.deniedUploadDeviceInfo("android_id","oaid");
        //若关闭了CSJ的定位权限和设备信息权限，在获取到监听结果后，请调用下面的方法
        TTATInitManager.getInstance().setTtCustomController(new TTCustomController() {
            @Override
            public boolean alist() {
                //是否允许sdk主动使用ACCESS_COARSE_LOCATION权限定位
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                //是否允许sdk使用RECORD_AUDIO权限获取录音
                return false;//录音
            }

            @Override
            public boolean isCanUseLocation() {
                //是否允许使用定位ACCESS_COARSE_LOCATION权限获取定位
                return false;//定位
            }

        });

        ATSDK.init(context, TakuAdConfig.APPID, TakuAdConfig.TAKU_APP_KEY);
        ATSDK.setChannel("huawei");
        ATSDK.start();

        // initSuccess is called with no null check, so init needs a non-null callback.
        mOnAdSdkInitCallback.initSuccess();

//        根据用户同意对服务器进行  请求广告时 请求参数的设置
        if(AdPersonalManage.getInstance().isAdPersonalRecommend(context)){//是个性化广告
            ATSDK.setPersonalizedAdStatus(1);//个性化广告
        }else{
            ATSDK.setPersonalizedAdStatus(2);//非个性化广告
        }
    }
}
