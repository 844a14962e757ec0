package com.cydadex.pay.config;

/**
 * 微信支付配置
 */
public class WechatPayConstantWx {
    //商户号
    public static String MCH_ID = "YOUR_WECHAT_MCH_ID";
}
