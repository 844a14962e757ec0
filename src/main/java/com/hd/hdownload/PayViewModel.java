/*
 * Runs the client side of a WeChat Pay purchase in two signed stages. orders builds a sorted
 * parameter map, signs it with the configured API key, posts it as XML to the unified-order
 * endpoint and parses the reply. weixinPay then signs a second map around the returned prepay id
 * and passes the matching PayReq to PayManage, which reports back through PayActivity's listener.
 * The nonce_str field is shared between the stages and replaced at the start of each.
 */
package com.hd.hdownload;

import android.text.TextUtils;

import com.hd.common.app.BaseApplication;
import com.hd.common.dialog.AppLoadingDialog;
import com.hd.common.manage.ActivityManager;
import com.hd.common.viewmodel.BaseViewModel;
import com.cydadex.ad.AdManage;
import com.cydadex.okhttp.enums.HttpMediaType;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.pay.OrdersResult;
import com.cydadex.pay.config.WechatPayConstantWx;
import com.cydadex.pay.manage.PayManage;
import com.cydadex.pay.utils.PayCommonUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.SortedMap;
import java.util.TreeMap;

public class PayViewModel extends BaseViewModel {

    public void orders() {
        // The loading dialog is shown on the topmost activity. This class dismisses it on every
        // failure path, while the success path relies on PayActivity's WeChat callback.
        AppLoadingDialog.Companion.show(ActivityManager.INSTANCE.top(), "支付中...");
        // The order number is the current time in milliseconds, so it is unique only while no two
        // orders start in the same millisecond.
        String orderNo = "" + System.currentTimeMillis();//订单号
        nonce_str = PayCommonUtil.getRandomString(32);
        // TreeMap keeps the keys in ascending order, which is the order WeChat Pay uses when
        // computing the signature.
        SortedMap<String, Object> parameters = new TreeMap<>();
        parameters.put("appid", "YOUR_WECHAT_APP_ID");
        parameters.put("body", "视频链接下载器");
        parameters.put("mch_id", WechatPayConstantWx.MCH_ID);
        parameters.put("nonce_str", nonce_str);
        parameters.put("notify_url", "https://www.weixin.qq.com/wxpay/pay.php");
        parameters.put("out_trade_no", orderNo);
        parameters.put("spbill_create_ip", "203.0.113.12");
        // This is the same integer price that PayActivity divides by 100 for display, sent here
        // unscaled in the smallest currency unit.
        parameters.put("total_fee", String.valueOf(AdManage.getAdManage().getConfigAd().getVipPrice()));
        parameters.put("trade_type", "APP");
        // The signature is computed before the sign entry is added, so it is never part of its own
        // input.
        String sign = PayCommonUtil.createSign("UTF-8", AdManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), parameters);
        System.out.println("======================================================================" + sign);
        parameters.put("sign", sign);
        String requestXML = PayCommonUtil.getRequestXml(parameters);

        HttpRequest.getInstance().postRequest("https://api.mch.weixin.qq.com/pay/unifiedorder", HttpMediaType.xml, requestXML,
                new RequestCallBack<HttpString>() {

                    @Override
                    public void onResponse(HttpString str) {
                        String mStr = str.getStr();
                        // An empty reply or one that fails to parse ends the flow here after
                        // closing the loading dialog.
                        if (!TextUtils.isEmpty(mStr)) {
                            try {
                                OrdersResult result = PayCommonUtil.doXMLParse(mStr);
                                weixinPay(result);
                            } catch (Exception e) {
                                AppLoadingDialog.Companion.dismiss();
                            }

                        }else{
                            AppLoadingDialog.Companion.dismiss();
                        }
                    }

                    @Override
                    public void onError(HttpException e) {
                        super.onError(e);
                        // Network or HTTP errors close the loading dialog after the base class
                        // handles them.
                        AppLoadingDialog.Companion.dismiss();
                    }
                });
    }

    /**
     * This field is written in orders and overwritten in weixinPay, so it only holds the nonce of
     * the most recent stage.
     */
    private String nonce_str = "";// 随机字符串

    private void weixinPay(OrdersResult mOrdersResult) {
        // Without a prepay id, no payment is launched from here.
        if (!TextUtils.isEmpty(mOrdersResult.getPrepay_id())) {
            nonce_str = PayCommonUtil.getRandomString(32);
            String timeStamp = "" + System.currentTimeMillis();// 微信支付的时间戳
            SortedMap<String, Object> parameters = new TreeMap<>();
            parameters.put("appid", "YOUR_WECHAT_APP_ID");
            parameters.put("noncestr", nonce_str);
            parameters.put("package", "Sign=WXPay");
            parameters.put("partnerid", WechatPayConstantWx.MCH_ID);
            parameters.put("prepayid", mOrdersResult.getPrepay_id());
            parameters.put("timestamp", timeStamp);
            // This second signature covers exactly the six keys above, sorted by key.
            String sign = PayCommonUtil.createSign("UTF-8", AdManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), parameters);
            parameters.put("sign", sign);
            // Each PayReq field repeats a value from the signed map. Changing one side without the
            // other would make the sign fail to match the fields that are sent.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.sign = sign;
            req.nonceStr = nonce_str;
            req.timeStamp = timeStamp;
            req.partnerId = WechatPayConstantWx.MCH_ID;
            req.packageValue = "Sign=WXPay";
            req.prepayId = mOrdersResult.getPrepay_id();
            // The outcome comes back asynchronously through PayManage's listeners, not to this
            // method.
            PayManage.getPayManage().wxpay(BaseApplication.mApplication, req);

        }
    }

}
