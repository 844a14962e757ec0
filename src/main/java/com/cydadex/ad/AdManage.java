package com.cydadex.ad;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.cydadex.ad.csj.CsjAdConfig;
import com.cydadex.ad.csj.CsjAdManage;
import com.cydadex.ad.gdt.GDTAdManage;
import com.cydadex.ad.model.ConfigAd;
import com.cydadex.ad.prefs.PreferenceUtils;
import com.cydadex.ad.taku.TakuAdManage;
import com.cydadex.ad.utils.DateUtils;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Process-wide ad switchboard: holds the remote ad config, the show/hide decision and the SDK init
 * state that banner, native and personalization code read through the singleton.
 */
public class AdManage {

    private boolean isClickAd = false;

    public boolean isShowAd() {
        return isShowAd;
    }

    private boolean isShowAd = true;

    private boolean isInitAdSuccess = false;

    public boolean isInitAdSuccess() {
        return isInitAdSuccess;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public boolean isClickAd() {
        return isClickAd;
    }

    public void setClickAd(boolean clickAd) {
        isClickAd = clickAd;
    }

    public void stopAllAd() {
        setShowAd(false);
    }

    //静态单例的引用
    private static AdManage adVidManage;

    //得到单例对象
    public static AdManage getAdManage() {
        // Lazy singleton with no locking; assumes first access happens on one thread, otherwise
        // two instances can be created.
        if (adVidManage == null) {
            adVidManage = new AdManage();
        }
        return adVidManage;
    }

    private Context context;
    private final static String TIME_STR = "2025-12-24";
    private final static String WAN_JIAN_TIME = "19:30";
    private final static String LING_CHENG_TIME = "08:00";
    private final String URL = "https://adconfig.example/config/download.txt";

    private ConfigAd mConfigAd = null;

    public ConfigAd getConfigAd() {
        if (mConfigAd == null) {
            mConfigAd = new ConfigAd();
        }
        return mConfigAd;
    }

    /**
     * isSign true disables ads and skips the config download entirely, so mConfigAd stays at its
     * defaults and no ad SDK is initialized.
     */
    public void init(Context mContext, boolean isSign) {
        context = mContext;

        if (isSign) {
            isShowAd = false;//不显示
            return;
        }

        // Runs before the download so the GDT global settings are applied whatever the remote
        // config later says.
        closeSensor();
        // Local date gate used until the remote config arrives; it is also the fallback if the
        // download returns nothing.
        isShowAd = DateUtils.compareDate(TIME_STR, "yyyy-MM-dd");
        AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                // Runs on a background thread; an empty string means the download failed and
                // onPostExecute then leaves all state untouched.
                return pareUrlTxtInfo(params[0]);
            }

            protected void onPostExecute(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // A fresh ConfigAd replaces any earlier one, so fields missing from this
                        // response fall back to ConfigAd defaults, not previous values.
                        mConfigAd = new ConfigAd();
                        mConfigAd.setShowAd(isShowAd); //本地比较日期
                        mConfigAd.setWanJuanShowTime(WAN_JIAN_TIME); //默认显示
                        mConfigAd.setZhaoJianShowTime(LING_CHENG_TIME);//默认显示

                        // Overrides the local date result just set; if this key is missing the
                        // exception skips every later field, SDK init included.
                        mConfigAd.setShowAd(json.getBoolean("isShowAd"));
                        if (!json.isNull("adPlatform")) {
                            mConfigAd.setAdPlatform(json.getInt("adPlatform"));
                        }

                        // SDK init happens in the middle of parsing, so a missing key among the
                        // later fields still leaves the SDK initialized.
                        if (mConfigAd.getAdPlatform() == ConfigAd.PLATFORM_CSJ) {
                            CsjAdConfig.AD_APPID = json.getString("csjAppId");
                            CsjAdConfig.AD_BANNERID = json.getString("csjBannerId");
                            CsjAdConfig.AD_BIG_BANNERID = json.getString("csjBigBannerId");
                            CsjAdConfig.AD_OPEN_SCREEN_ID = json.getString("csjSplashId");
                            CsjAdConfig.AD_VIDEO = json.getString("csjVideoId");

                            CsjAdManage.getAdManage().init(mContext, mOnAdSdkInitCallback);
                        } else if (mConfigAd.getAdPlatform() == 1) {
                            GDTAdManage.getAdManage().init(mContext, mOnAdSdkInitCallback);
                        } else if (mConfigAd.getAdPlatform() == ConfigAd.PLATFORM_GDT) {
                            if (!json.isNull("isOpenBindding")) {
                                mConfigAd.setOpenBindding(json.getBoolean("isOpenBindding"));
                            }
                            GDTAdManage.getAdManage().init(mContext, mOnAdSdkInitCallback);
                        } else if (getConfigAd().getAdPlatform() == ConfigAd.PLATFORM_TAKU) {
                            TakuAdManage.getAdManage().init(context, mOnAdSdkInitCallback);
                        }

                        // Any missing key from here on aborts the rest silently through the empty
                        // catch, leaving later fields at their defaults.
                        mConfigAd.setWeiXinPayApiKey(json.getString("weiXinPayApiKey"));
                        mConfigAd.setVipPrice(json.getInt("vipPrice"));
                        mConfigAd.setTimeControlAd(json.getBoolean("isTimeControlAd"));
                        mConfigAd.setHuaWei(json.getBoolean("isHuaWei"));
                        mConfigAd.setOpenVip(json.getBoolean("isOpenVip"));

                        mConfigAd.setWanJuanShowTime(json.getString("wanJuanShowTime"));
                        mConfigAd.setZhaoJianShowTime(json.getString("zhaoJianShowTime"));
                        mConfigAd.setOpenBanner(json.getBoolean("isOpenBanner"));
                        mConfigAd.setOpenReward(json.getBoolean("isOpenReward"));
                        mConfigAd.setOpenSplash(json.getBoolean("isOpenSplash"));
                        mConfigAd.setApplyApp(json.getBoolean("isApplyApp"));
                        mConfigAd.setYearPrice(json.getInt("yearPrice"));
                        mConfigAd.setSeasonPrice(json.getInt("seasonPrice"));
                        mConfigAd.setMonthPrice(json.getInt("monthPrice"));
                        mConfigAd.setTengXunAudioAppid(json.getString("tengXunAudioAppid"));
                        mConfigAd.setSecretId(json.getString("secretId"));
                        mConfigAd.setSecretKey(json.getString("secretKey"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Read after the catch so even a partly parsed config decides visibility; a
                    // body that is no JSON at all leaves the config as it was.
                    isShowAd = getConfigAd().isShowAd();

                    //获取当前日期
                    String time = DateUtils.getDate("yyyy-MM-dd");
                    //获取上次请求时间
                    String againTime = PreferenceUtils.getPrefString(mContext, "againTime", "");
                    // Time-controlled mode: the server flag is replaced by local rules based on
                    // the stored request date and the current time of day.
                    if (mConfigAd.isTimeControlAd()) {
                        if (!TextUtils.isEmpty(againTime)) {
                            // For example, againTime 2024-03-01 and today 2024-03-03 gives 2,
                            // which forces every ad type on and skips the time window checks.
                            long diffDay = DateUtils.dateDiffDay(againTime, time, "yyyy-MM-dd");
                            if (diffDay >= 2) {
                                isShowAd = true;
                                mConfigAd.setOpenSplash(true);
                                mConfigAd.setOpenReward(true);
                                mConfigAd.setOpenBanner(true);
                                return;
                            }
                        }

                        if (!TextUtils.isEmpty(mConfigAd.getWanJuanShowTime()) && !TextUtils.isEmpty(mConfigAd.getZhaoJianShowTime())) {
                            //比较当前时间与晚间、早间显示时间
                            boolean flag = DateUtils.compareDate(mConfigAd.getWanJuanShowTime(), "HH:mm");
                            if (flag) {
                                isShowAd = true;
                            } else {
                                isShowAd = false;
                            }
                            if (!isShowAd) {
                                flag = DateUtils.compareDate(mConfigAd.getZhaoJianShowTime(), "HH:mm");
                                if (!flag) {
                                    isShowAd = true;
                                } else {
                                    isShowAd = false;
                                }
                            }
                        }

                        //午休时间内显示广告
                        if (!isShowAd) {
                            // Last chance: the noon break window can re-enable ads that the
                            // evening/morning rules turned off.
                            if (DateUtils.checkTime(mConfigAd.getNoonbreakTime())) {
                                isShowAd = true;
                            }
                        }
                    }
                }
                super.onPostExecute(result);
            }
        };
        task.execute(URL);
    }

    OnAdSdkInitCallback mAdInitCallback;

    public void setAdInitCallback(OnAdSdkInitCallback callBack) {
        this.mAdInitCallback = callBack;
    }

    /**
     * Internal callback handed to every ad SDK manager; it records success before forwarding to
     * the optional external listener.
     */
    private OnAdSdkInitCallback mOnAdSdkInitCallback = new OnAdSdkInitCallback() {
        @Override
        public void initSuccess() {
            Log.d("admanage", "广告初始化完成");
            isInitAdSuccess = true;

            if (mAdInitCallback != null) {
                // The external listener is only called if it was registered before the SDK
                // finished initializing; a later registration misses the event.
                mAdInitCallback.initSuccess();
            }
        }
    };

    /**
     * 根据上次请求时间设置 sensor_ts 与安装状态采集
     */
    private void closeSensor() {
        //获取上次请求时间
        String againTime = PreferenceUtils.getPrefString(context, "againTime", "");
        if (!TextUtils.isEmpty(againTime)) {
            //获取当前日期
            String time = DateUtils.getDate("yyyy-MM-dd");
            //取两个时间的差的天
            long diffDay = DateUtils.dateDiffDay(againTime, time, "yyyy-MM-dd");
            // One day or more since the stored request date turns on sensor_ts, install status
            // collection and hieib; same day or no date turns them all off.
            if (diffDay >= 1) {
                Map<String, String> extraMaps = new HashMap<>();
                extraMaps.put("sensor_ts", "1");
                GlobalSetting.setExtraUserData(extraMaps);
                GlobalSetting.setEnableCollectAppInstallStatus(true);
                closeHieib(true);
            } else {
                Map<String, String> extraMaps = new HashMap<>();
                extraMaps.put("sensor_ts", "0");
                GlobalSetting.setExtraUserData(extraMaps);
                GlobalSetting.setEnableCollectAppInstallStatus(false);
                closeHieib(false);
            }
        } else {
            Map<String, String> extraMaps = new HashMap<>();
            extraMaps.put("sensor_ts", "0");
            GlobalSetting.setExtraUserData(extraMaps);
            GlobalSetting.setEnableCollectAppInstallStatus(false);
            closeHieib(false);
        }
    }

    /**
     * Passes a single hieib flag to GDT GlobalSetting conversion optimize info.
     */
    void closeHieib(boolean isClose) {
        Map<String, Boolean> juSdkMap = new HashMap<>();
        juSdkMap.put("hieib", isClose);
        GlobalSetting.setConvOptimizeInfo(juSdkMap);
    }

    /**
     * 获取网页txt文件
     */
    public String pareUrlTxtInfo(String url) {
        StringBuilder mArticle = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            URL urls = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urls.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();
            bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            //要读取的某一行
            String line = "";
            // Lines are joined with no separator, so the body must be valid JSON without relying
            // on newlines.
            while ((line = bufferedReader.readLine()) != null) {
                mArticle.append(line);
            }
        } catch (Exception e) {
            System.out.println("");
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                System.out.println("");
            }
        }

        return mArticle.toString();
    }

}
