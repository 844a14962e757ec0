/*
 * Plain mutable settings object for the ad and payment layer: switches for ad types and review
 * modes, a noon-break window, price fields, the chosen ad platform and key strings. It has no
 * logic. Every getter returns its field, and every setter overwrites it without validation or
 * synchronization, so whoever fills it decides all values and ranges. Fields keep the defaults set
 * in their declarations until a setter replaces them.
 */
package com.cydadex.ad.model;

/**
 * Under JavaBeans naming, accessors for fields such as isOpenVip expose a property named openVip,
 * not isOpenVip. Keep the is/set pairs aligned if fields are renamed.
 */
public class ConfigAd {
    /**
     * These are the codes held in adPlatform. setAdPlatform stores any int it is given, so values
     * outside 0 to 4 are kept as they are.
     */
    public static final int PLATFORM_CSJ=0;
    public static final int PLATFORM_KS=1;
    public static final int PLATFORM_GDT=2;
    public static final int PLATFORM_BAIDU=3;
    public static final int PLATFORM_TAKU=4;


    /**
     * With these defaults, ads and every individual ad type stay off until a setter turns them on,
     * while the click-limit, verify-dialog and isHuaWei switches start on.
     */
    private boolean isShowAd=false;//是否展示广告
    private boolean isCloseClickAdLimit=true;//开关：屏蔽多次点击广告
    private boolean isVerifyDialog=true;//开关：是否强制联网大弹框
    private boolean isHuaWei=true;//查询是否华为

    private boolean isOpenSplash=false;//是否打开开屏;
    private boolean isOpenBanner=false;//是否打开banner广告
    private boolean isOpenReward=false;//是否打开激励视频

    private boolean isTimeControlAd=false;//是否打开，时间控制广告
    /**
     * Held as plain text: nothing in this class parses or checks the start and end times, and
     * isTimeControlAd is a separate switch that does not read it.
     */
    private String noonbreakTime="12:02-13:02";//午休时间段

    private boolean isExamineAppComplete=false;//是否打开， 审核渠道，使apk完全不走任何思路。
    private boolean isOpenBindding=false;//是否开启填写邀请码运营
    private boolean isOpenVip=false;//是否开启vip，
    /**
     * Unlike the card prices below, this price has a non-zero default. setVipPrice replaces it
     * with any int, including zero or negatives.
     */
    private int vipPrice=1990;//vip价格


    /**
     * Both show-time strings start as null and stay null until set, so callers of their getters
     * must handle null.
     */
    private String wanJuanShowTime;//标定万券显示的时间
    private String zhaoJianShowTime;//标定招鲸显示的时间
    //微信支付密钥
    private String weiXinPayApiKey="YOUR_WEIXIN_PAY_API_KEY";
    /**
     * Defaults to PLATFORM_GDT, which has the value 2.
     */
    private int adPlatform=PLATFORM_GDT;//广告平台

    /**
     * This flag is independent of isExamineAppComplete; setting one never changes the other.
     */
    private boolean isApplyApp=false;//是否审核渠道，跳过会员检查
    /**
     * The card prices default to 0 until a setter supplies them.
     */
    private int yearPrice;//年卡价格(分)
    private int seasonPrice;//季卡价格(分)
    private int monthPrice;//月卡价格(分)
    //腾讯云语音识别
    private String tengXunAudioAppid="";
    /**
     * secretId and secretKey, like tengXunAudioAppid above, start as empty strings rather than
     * null, so their getters return null only if a setter was given null.
     */
    private String secretId="";
    private String secretKey="";


    public boolean isOpenVip() {
        return isOpenVip;
    }

    public void setOpenVip(boolean openVip) {
        isOpenVip = openVip;
    }

    public boolean isOpenSplash() {
        return isOpenSplash;
    }

    public void setOpenSplash(boolean openSplash) {
        isOpenSplash = openSplash;
    }

    public boolean isOpenBanner() {
        return isOpenBanner;
    }

    public void setOpenBanner(boolean openBanner) {
        isOpenBanner = openBanner;
    }

    public boolean isOpenReward() {
        return isOpenReward;
    }

    public void setOpenReward(boolean openReward) {
        isOpenReward = openReward;
    }

    public String getWanJuanShowTime() {
        return wanJuanShowTime;
    }

    public void setWanJuanShowTime(String wanJuanShowTime) {
        this.wanJuanShowTime = wanJuanShowTime;
    }

    public String getNoonbreakTime() {
        return noonbreakTime;
    }

    public void setNoonbreakTime(String noonbreakTime) {
        this.noonbreakTime = noonbreakTime;
    }

    public String getZhaoJianShowTime() {
        return zhaoJianShowTime;
    }

    public void setZhaoJianShowTime(String zhaoJianShowTime) {
        this.zhaoJianShowTime = zhaoJianShowTime;
    }

    public boolean isShowAd() {
        return isShowAd;
    }

    public void setShowAd(boolean showAd) {
        isShowAd = showAd;
    }

    public boolean isExamineAppComplete() {
        return isExamineAppComplete;
    }

    public void setExamineAppComplete(boolean examineAppComplete) {
        isExamineAppComplete = examineAppComplete;
    }

    public boolean isTimeControlAd() {
        return isTimeControlAd;
    }

    public void setTimeControlAd(boolean timeControlAd) {
        isTimeControlAd = timeControlAd;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(int adPlatform) {
        this.adPlatform = adPlatform;
    }

    public boolean isOpenBindding() {
        return isOpenBindding;
    }

    public void setOpenBindding(boolean openBindding) {
        isOpenBindding = openBindding;
    }

    public String getWeiXinPayApiKey() {
        return weiXinPayApiKey;
    }

    public void setWeiXinPayApiKey(String weiXinPayApiKey) {
        this.weiXinPayApiKey = weiXinPayApiKey;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean isHuaWei() {
        return isHuaWei;
    }

    public void setHuaWei(boolean huaWei) {
        isHuaWei = huaWei;
    }

    public boolean isApplyApp() {
        return isApplyApp;
    }

    public void setApplyApp(boolean applyApp) {
        isApplyApp = applyApp;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(int yearPrice) {
        this.yearPrice = yearPrice;
    }

    public int getSeasonPrice() {
        return seasonPrice;
    }

    public void setSeasonPrice(int seasonPrice) {
        this.seasonPrice = seasonPrice;
    }

    public int getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(int monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getTengXunAudioAppid() {
        return tengXunAudioAppid;
    }

    public void setTengXunAudioAppid(String tengXunAudioAppid) {
        this.tengXunAudioAppid = tengXunAudioAppid;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
