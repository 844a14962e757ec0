/*
 * Runs a WeChat Pay purchase of a VIP membership and records the paid order. orders stores the
 * price and VIP type, shows a loading dialog, signs a unified-order XML request and posts it.
 * weixinPay then turns the returned prepay id into a second signed PayReq and hands it to
 * PayManage. The payment result comes back through the listener registered by addPayListener,
 * which must run before orders. On success that listener stores the order remotely, updates local
 * VIP info and publishes payState. payPrice, payVipType and out_trade_no are fields because orders
 * sets them and the later callback reads them.
 */
package com.hd.hdownload;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.hd.common.account.UserManage;
import com.hd.common.app.AppProviderKt;
import com.hd.common.dialog.AppLoadingDialog;
import com.hd.common.interfaces.CommonResultCallback;
import com.hd.common.manage.ActivityManager;
import com.cydadex.ad.utils.DateUtils;
import com.hd.common.viewmodel.BaseViewModel;
import com.renrifen.frameworks.vip.OrderData;
import com.renrifen.frameworks.vip.OrderManage;
import com.renrifen.frameworks.vip.VipConstant;
import com.renrifen.videoeditor.mysql.MysqlDBManage;
import com.cydadex.ad.AdManage;
import com.cydadex.okhttp.exceptions.HttpException;
import com.cydadex.okhttp.http.HttpRequest;
import com.cydadex.okhttp.http.HttpString;
import com.cydadex.okhttp.http.RequestCallBack;
import com.cydadex.pay.OrdersResult;
import com.cydadex.pay.alipay.PayResult;
import com.cydadex.pay.config.WechatPayConstantWx;
import com.cydadex.pay.manage.PayManage;
import com.cydadex.pay.utils.PayCommonUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.SortedMap;
import java.util.TreeMap;

public class VidSVIPPayBaseViewModel extends BaseViewModel {

    /**
     * Sent in both signed requests and in PayReq, so all of them carry the same app id.
     */
    private static final String app_id = "YOUR_WECHAT_APP_ID";
    /**
     * Replaced with a fresh 32-character random string before each of the two signatures.
     */
    private String nonce_str = "";
    private int payModel = 2;
    private int payVipType = VipConstant.PAY_VIP_TYPE_MONTH;
    /**
     * Set to true once the order is stored and to false if storing fails; nothing is posted when
     * the payment itself fails.
     */
    public MutableLiveData<Boolean> payState = new MutableLiveData<>();
    /**
     * Sent as total_fee, which WeChat Pay reads as an integer in the smallest currency unit.
     */
    private int payPrice = 0;
    /**
     * The current time in milliseconds as a decimal string; it is reused as the order number in
     * the stored record.
     */
    private String out_trade_no = "";

    public void addPayListener() {

        PayManage.getPayManage().addPayStateChangeListener(mOnPayStateChangeListener);
    }


    /**
     * Kept in a field so that onCleared can unregister the same instance.
     */
    PayManage.OnPayStateChangeListener mOnPayStateChangeListener = new PayManage.OnPayStateChangeListener() {
        @Override
        public void onAlipayCompleted(boolean isPaySuccess, PayResult payResult) {
            System.out.println("");
        }

        @Override
        public void onWeiXinCompleted(boolean isPaySuccess, BaseResp payResult) {

            // Closes the dialog that orders opened, whatever the payment outcome.
            AppLoadingDialog.Companion.dismiss();
            if (isPaySuccess) {
                // Built first but passed to OrderManage only after the remote write succeeds, so
                // local VIP state never gets ahead of the stored order.
                OrderData mOrderData = new OrderData();
                mOrderData.isExpiredVip = false;
                mOrderData.payVipType = payVipType;
                mOrderData.createTime = DateUtils.getDate("yyyy-MM-dd");
                mOrderData.payTime = System.currentTimeMillis();
                mOrderData.deviceType = VipConstant.DEVICE_TYPE_ANDROID;
                mOrderData.weiXinOpenId = UserManage.getInstance().getUserInfo().getWeiXinOpenId();
                // Matches the mode value 2 that is passed to addOrder below.
                mOrderData.vipMode = 2;
                mOrderData.isVip = true;
                mOrderData.orderNumber = out_trade_no;
                // Uses the price, VIP type and trade number saved by the latest call to orders.
                MysqlDBManage.Companion.getMMysqlDBManage().addOrder(UserManage.getInstance().getUserInfo().getWeiXinOpenId(), payVipType, 2, out_trade_no, payPrice, new CommonResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean value) {
                        OrderManage.Companion.getOrderManage().handlerVipInfo(mOrderData);
                        payState.setValue(true);
                    }

                    @Override
                    public void onError(String msg) {
                        payState.setValue(false);
                    }
                });

            }
        }
    };


    @Override
    protected void onCleared() {
        super.onCleared();
        // Without this, PayManage would keep a reference to this cleared ViewModel and could still
        // call into it.
        PayManage.getPayManage().removeListener(mOnPayStateChangeListener);
    }

    public void orders(int price, final int payVipType) {
        this.payPrice = price;
        this.payVipType = payVipType;

        // Each failure path in the request callback dismisses this dialog; on success it stays
        // open until onWeiXinCompleted.
        AppLoadingDialog.Companion.show(ActivityManager.INSTANCE.top(), "支付中...");

        out_trade_no = System.currentTimeMillis() + "";
        // 2、随机字符串
        nonce_str = PayCommonUtil.getRandomString(32);
        // 3、商品名称
        String body = "视频链接下载器";

        // 4、商户号
        String mch_id = WechatPayConstantWx.MCH_ID;

        // 5、通知地址
        String notify_url = "https://www.weixin.qq.com/wxpay/pay.php";

        // 6、用户的公网ip，不是商户服务器IP
        String spbill_create_ip = "203.0.113.123";

        String trade_type = "APP";
        // A TreeMap keeps the keys in ascending order, the order in which WeChat Pay builds the
        // string it signs.
        SortedMap<String, Object> packageParams = new TreeMap<String, Object>();
        packageParams.put("appid", app_id);
        packageParams.put("body", body);
        packageParams.put("mch_id", mch_id);
        packageParams.put("nonce_str", nonce_str);
        packageParams.put("notify_url", notify_url);
        packageParams.put("out_trade_no", out_trade_no);
        packageParams.put("spbill_create_ip", spbill_create_ip);
        packageParams.put("total_fee", String.valueOf(price));
        packageParams.put("trade_type", trade_type);

        // Computed before the sign key is added, so the signature never covers itself.
        String sign = PayCommonUtil.createSign("UTF-8", AdManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), packageParams);
        System.out.println("======================================================================" + sign);
        packageParams.put("sign", sign);

        // The unified-order API takes its parameters as an XML body.
        String requestXML = PayCommonUtil.getRequestXml(packageParams);

        HttpRequest.getInstance().postRequest("https://api.mch.weixin.qq.com/pay/unifiedorder", com.cydadex.okhttp.enums.HttpMediaType.xml, requestXML, new RequestCallBack<HttpString>() {

            @Override
            public void onResponse(HttpString response) {
                String result = response.getStr();
                // An empty body gives no prepay id, so the dialog is simply closed.
                if (!TextUtils.isEmpty(result)) {
                    //统一下单,生成预支付订单
                    try {
                        // A parse failure lands in the catch below and only closes the dialog.
                        OrdersResult mOrdersResult = PayCommonUtil.doXMLParse(result);
                        weixinPay(mOrdersResult);
                    } catch (Exception e) {
                        AppLoadingDialog.Companion.dismiss();
                    }
                } else {
                    AppLoadingDialog.Companion.dismiss();
                }
            }


            @Override
            public void onError(HttpException httpException) {
                super.onError(httpException);
                AppLoadingDialog.Companion.dismiss();
            }

        });


    }


    /**
     * Runs only when the unified order returned a prepay id; otherwise it does nothing.
     */
    private void weixinPay(OrdersResult mOrdersResult) {
        if (!TextUtils.isEmpty(mOrdersResult.getPrepay_id())) {
            // 2、随机字符串
            nonce_str = PayCommonUtil.getRandomString(32);
            // 1、申请支付后有预支付交易会话标识
            String prepay_id = mOrdersResult.getPrepay_id();
            String nonceStr = nonce_str;

            String timeStamp = System.currentTimeMillis() + "";


            // This second signature covers six client-side keys whose names differ from the order
            // request: noncestr, partnerid, prepayid, package and timestamp.
            SortedMap<String, Object> packageParams = new TreeMap<String, Object>();
            packageParams.put("appid", app_id);
            packageParams.put("noncestr", nonceStr);
            packageParams.put("package", "Sign=WXPay");
            packageParams.put("partnerid", WechatPayConstantWx.MCH_ID);
            packageParams.put("prepayid", prepay_id);
            packageParams.put("timestamp", timeStamp);

            String sign = PayCommonUtil.createSign("UTF-8", AdManage.getAdManage().getConfigAd().getWeiXinPayApiKey(), packageParams);

            packageParams.put("sign", sign);

            // Every PayReq field must equal the value that was signed above; changing one without
            // the other makes the signature not match.
            PayReq req = new PayReq();
            // 公众账号ID
            req.appId = app_id;
            req.sign = sign;
            req.nonceStr = nonce_str;
            req.timeStamp = timeStamp;
            req.partnerId = WechatPayConstantWx.MCH_ID;
            req.packageValue = "Sign=WXPay";
            req.prepayId = mOrdersResult.getPrepay_id();

            // The outcome of this call arrives later in onWeiXinCompleted, not as a return value.
            PayManage.getPayManage().wxpay(AppProviderKt.application, req);

        }
    }

}
