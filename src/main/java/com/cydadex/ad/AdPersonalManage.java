package com.cydadex.ad;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cydadex.ad.model.ConfigAd;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stores the user's personalized ad choice in SharedPreferences and pushes it to whichever ad SDK
 * the config selects.
 */
public class AdPersonalManage {

    private static final String AD_PERSONAL_RECOMMEND = "ad_personal_recommend";
    public static final String AD_RECOMMEND = "ad_recommend";
    public static final String AD_INDIVIDUATION_RECOMMEND = "ad_individuation_recommend";

    private static AdPersonalManage mAdPersonalManage = null;

    public static AdPersonalManage getInstance() {
        if (mAdPersonalManage == null) {
            mAdPersonalManage = new AdPersonalManage();
        }
        return mAdPersonalManage;
    }

    public void updateAdPersonalRecommend(boolean isOpen) {
        //变更是否获取用户信息
        if (AdManage.getAdManage().isShowAd()) {
            if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_CSJ) {
                // 穿山甲
                String data = getData(isOpen);
                TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(data).build());
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 1) {
                // 广点通
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_GDT) {
                //广点通-开关是否获取用户信息
                GlobalSetting.setPersonalizedState(isOpen ? 0 : 1);
            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == 3) {

            } else if (AdManage.getAdManage().getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_TAKU) {
                //TAKU
                if (isOpen) {
                    // Taku takes 1 for allowed and 2 for not allowed.
                    ATSDK.setPersonalizedAdStatus(1);
                } else {
                    ATSDK.setPersonalizedAdStatus(2);
                }
            }
        }
    }

    /**
     * Builds the Pangle TTAdConfig data payload as a one-element JSON array; returns an empty
     * string if building fails.
     */
    private String getData(boolean isOpen) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            // "1"表示允许个性化广告，"0"表示不允许
            if (isOpen) {
                jsonObject.put("value", "1");
            } else {
                jsonObject.put("value", "0");
            }
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public boolean isAdPersonalRecommend(Context context) {
        return context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).getBoolean(AD_RECOMMEND, true);
    }

    public void setAdPersonalRecommend(Context context, boolean isRecommend) {
        context.getSharedPreferences(AD_PERSONAL_RECOMMEND,
                Context.MODE_PRIVATE).edit().putBoolean(AD_RECOMMEND, isRecommend).commit();
        updateAdPersonalRecommend(isRecommend);
    }

    public boolean isAdIndividuationRecommend(Context context) {
        return context.getSharedPreferences(AD_PERSONAL_RECOMMEND, Context.MODE_PRIVATE).getBoolean(
                AD_INDIVIDUATION_RECOMMEND, true);
    }

    /**
     * Unlike setAdPersonalRecommend, this only stores the value and informs no SDK.
     */
    public void setAdIndividuationRecommend(Context context, boolean isRecommend) {
        context.getSharedPreferences(AD_PERSONAL_RECOMMEND,
                Context.MODE_PRIVATE).edit().putBoolean(AD_INDIVIDUATION_RECOMMEND, isRecommend)
                .commit();
    }

}
