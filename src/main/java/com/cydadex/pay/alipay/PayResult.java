package com.cydadex.pay.alipay;

/**
 * 支付宝支付结果（本应用只用微信支付，回调里只有这个类型）
 */
public class PayResult {
}
