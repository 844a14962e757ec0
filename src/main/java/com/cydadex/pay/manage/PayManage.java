/*
 * Starts WeChat payment and fans the result out to listeners through a process-wide singleton.
 * wxpay hands a prepared PayReq to the WeChat SDK. The outcome reaches every listener registered
 * at the moment setWeiXinPayResult is called, through onWeiXinCompleted.
 */
package com.cydadex.pay.manage;

import android.content.Context;

import com.cydadex.pay.alipay.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付管理：调起微信支付，把支付结果分发给监听者
 */
public class PayManage {
    private static PayManage mPayManage;

    private final List<OnPayStateChangeListener> listeners = new ArrayList<>();

    public static synchronized PayManage getPayManage() {
        if (mPayManage == null) {
            mPayManage = new PayManage();
        }
        return mPayManage;
    }

    public void addPayStateChangeListener(OnPayStateChangeListener listener) {
        // Adding the same listener twice keeps one entry, so it is notified once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnPayStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void removeAllListener() {
        listeners.clear();
    }

    /**
     * 调起微信支付，结果由 WXPayEntryActivity 经 setWeiXinPayResult 送回
     */
    public void wxpay(Context context, PayReq req) {
        // The request's own appId is used both to create and to register the API object.
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        api.sendReq(req);
    }

    /**
     * 微信支付结果
     */
    public void setWeiXinPayResult(boolean isPaySuccess, BaseResp resp) {
        // Iterating a copy lets a listener remove itself during the callback without a
        // ConcurrentModificationException.
        for (OnPayStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onWeiXinCompleted(isPaySuccess, resp);
        }
    }

    public interface OnPayStateChangeListener {
        void onAlipayCompleted(boolean isPaySuccess, PayResult payResult);

        void onWeiXinCompleted(boolean isPaySuccess, BaseResp payResult);
    }
}
