/*
 * Holds prepay_id, which PayCommonUtil.doXMLParse sets reflectively from the XML tag of the same
 * name.
 */
package com.cydadex.pay;

/**
 * 微信统一下单的返回结果：下单成功时带预支付交易会话标识 prepay_id
 */
public class OrdersResult {
    private String prepay_id;

    public String getPrepay_id() {
        return prepay_id;
    }
}
