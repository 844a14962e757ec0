/*
 * Keeps the user's current VIP order in one shared instance and persists it as JSON under a single
 * key in the vip_order_record preferences file. handlerVipInfo sets the user's VIP level through
 * UserManage, works out expiry for paid orders and then saves the record. initOrderInfo reloads
 * the saved record and recomputes whether it has expired. At most once per calendar day, it also
 * queries the remote database, and any result flows back through handlerVipInfo.
 */
package com.renrifen.frameworks.vip

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.hd.common.account.UserManage
import com.hd.common.app.application
import com.hd.common.interfaces.CommonResultCallback
import com.cydadex.ad.utils.DateUtils
import com.renrifen.videoeditor.mysql.MysqlDBManage
import com.cydadex.ad.prefs.PreferenceUtils

class OrderManage {
    val ORDER_RECORD = "vip_order_record"
    val PAY_VIP_ORDER_INFO = "pay_order_info"
    /**
     * Starts as an empty OrderData. It is replaced by addOrderRecord, by the stored JSON in
     * getOrderRecord, or by clearOrderData.
     */
    var orderData: OrderData? = OrderData()

    companion object {
        // Created on the first read and reused afterwards, so every caller shares one instance.
        var orderManage: OrderManage? = null
            get() {
                if (field == null) {
                    field = OrderManage()
                }
                return field
            }

        // Kotlin 里按方法调用的写法
        @JvmName("orderManageOf")
        fun getOrderManage() = orderManage
    }

    @JvmName("orderDataOf")
    fun getOrderData() = orderData

    /**
     * Resets the in-memory order and wipes every key in the vip_order_record file. commit writes
     * synchronously before returning.
     */
    fun clearOrderData() {
        orderData = OrderData()
        val sp = application.getSharedPreferences(ORDER_RECORD, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.clear()
        editor.commit()
    }

    fun handlerVipInfo(oData: OrderData) {
        // For vipMode 2, expiry is the pay day (payTime formatted as yyyy-MM-dd) plus 1, 3 or 12
        // months for a month, quarter or year plan. For example, a quarter plan gets
        // addPlusMonth(day, 3). Any other plan type leaves the expiry fields untouched.
        if (oData.vipMode == 2) {
            UserManage.getInstance().superVip(2, true)
            val payTime = oData.payTime
            val longToString = DateUtils.getLongToString(payTime, "yyyy-MM-dd")
            if (oData.payVipType == VipConstant.PAY_VIP_TYPE_MONTH) {
                oData.isExpiredVip = DateUtils.isExceedOneNaturalMonth(longToString, 1)
                oData.expiredTime = DateUtils.addPlusMonth(longToString, 1)
            } else if (oData.payVipType == VipConstant.PAY_VIP_TYPE_QUARTER) {
                oData.isExpiredVip = DateUtils.isExceedOneNaturalMonth(longToString, 3)
                oData.expiredTime = DateUtils.addPlusMonth(longToString, 3)
            } else if (oData.payVipType == VipConstant.PAY_VIP_TYPE_YEAR) {
                oData.isExpiredVip = DateUtils.isExceedOneNaturalMonth(longToString, 12)
                oData.expiredTime = DateUtils.addPlusMonth(longToString, 12)
            }
        } else {
            // For a VIP user with no user_pay_model key, level 0 is set. If the key exists, level
            // 101 is cleared only when getVipModel(101) is not already 0. Non-VIP users always get
            // level 101 cleared.
            if (UserManage.getInstance().isVipUser) {
                if (!UserManage.getInstance().containsKey("user_pay_model")) {
                    UserManage.getInstance().superVip(0, true)
                } else {
                    if (UserManage.getInstance().getVipModel(101) != 0) {
                        UserManage.getInstance().superVip(101, false)
                    }
                }
            } else {
                UserManage.getInstance().superVip(101, false)
            }
        }
        // The order is stored whatever branch ran, so the saved record always matches the last
        // handled order.
        addOrderRecord(oData)
    }

    /**
     * Looks up the order by the user's WeChat open id. A non-null result is applied and saved
     * through handlerVipInfo. Errors and null results leave everything unchanged.
     */
    private fun queryVipOrderInfo() {
        MysqlDBManage.mMysqlDBManage?.queryOrderByWeixinOpenId(
            UserManage.getInstance().getUserInfo().weiXinOpenId,
            object : CommonResultCallback<OrderData> {
                override fun onSuccess(value: OrderData?) {
                    if (value != null) {
                        handlerVipInfo(value)
                    }
                }

                override fun onError(msg: String?) {
                }

            })
    }

    fun initOrderInfo() {
        if (UserManage.getInstance().isLogin) {
            getOrderRecord("")
            // Only the expired flag is recomputed here, from the stored payTime. expiredTime keeps
            // its saved value.
            if (orderData != null && null != orderData && orderData!!.vipMode == 2) {
                val longToString =
                    DateUtils.getLongToString(orderData!!.payTime, "yyyy-MM-dd")
                if (orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_MONTH) {
                    orderData!!.isExpiredVip = DateUtils.isExceedOneNaturalMonth(longToString, 1)
                } else if (orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_QUARTER) {
                    orderData!!.isExpiredVip = DateUtils.isExceedOneNaturalMonth(longToString, 3)
                } else if (orderData!!.payVipType == VipConstant.PAY_VIP_TYPE_YEAR) {
                    orderData!!.isExpiredVip = DateUtils.isExceedOneNaturalMonth(longToString, 12)
                }
                if (!orderData!!.isExpiredVip) {
                    // againTime limits the remote refresh to one query per day: today's date is
                    // written before querying. A missing or empty againTime skips the query
                    // entirely.
                    val againTime = PreferenceUtils.getPrefString(application, "againTime", "")
                    if (!TextUtils.isEmpty(againTime)) {
                        val date = DateUtils.getDate("yyyy-MM-dd")
                        if (!againTime.equals(date)) {
                            PreferenceUtils.setPrefString(application, "againTime", date)
                            queryVipOrderInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the in-memory order and overwrites the single stored JSON entry, so only the latest
     * order is kept.
     */
    private fun addOrderRecord(oData: OrderData) {
        orderData = oData
        val gson = Gson()
        val strData = gson.toJson(oData)
        val sp: SharedPreferences =
            application.getSharedPreferences(ORDER_RECORD, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(PAY_VIP_ORDER_INFO, strData)
        editor.commit()
    }

    /**
     * A missing or empty stored string leaves orderData as it was. Otherwise Gson rebuilds it from
     * the saved JSON.
     */
    private fun getOrderRecord(defaultValue: String) {
        val sp =
            application.getSharedPreferences(ORDER_RECORD, Context.MODE_PRIVATE)
        val strData = sp.getString(PAY_VIP_ORDER_INFO, defaultValue)
        if (!TextUtils.isEmpty(strData)) {
            orderData = null
            orderData = Gson().fromJson(strData, OrderData::class.java)
        }
    }
}
