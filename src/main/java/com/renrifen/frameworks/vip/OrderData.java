package com.renrifen.frameworks.vip;

/**
 * SVIP 订单（表 vid_link_vip_record 的一行），也以 json 存在本地
 */
public class OrderData {
    public String weiXinOpenId;
    public int deviceType;
    //支付时间(毫秒)
    public long payTime;
    //年、季、月，见 VipConstant
    public int payVipType;
    public boolean isVip;
    //2 为 SVIP，101 为无
    public int vipMode = 101;
    public String orderNumber;
    //yyyy-MM-dd
    public String createTime;
    public boolean isExpiredVip;
    //到期日 yyyy-MM-dd
    public String expiredTime;
}
