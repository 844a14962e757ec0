/*
 * Checks two rules without any screen. The first is the WeChat Pay signing and XML helpers of
 * PayCommonUtil. The second is how OrderManage.handlerVipInfo turns an SVIP order's plan and pay
 * time into an expiry. The expiry test feeds orders into the shared OrderManage, then checks both
 * the order and the user state that remains.
 */
package com.hd.hdownload

import com.cydadex.ad.utils.DateUtils
import com.cydadex.pay.utils.PayCommonUtil
import com.hd.common.account.UserManage
import com.renrifen.frameworks.vip.OrderData
import com.renrifen.frameworks.vip.OrderManage
import com.renrifen.frameworks.vip.VipConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TreeMap

@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    @Test
    fun weChatPaySignAndXmlRoundTrip() {
        // the example of WeChat Pay's signing rules: sorted k=v pairs, &key=, MD5 in upper case
        val params = TreeMap<String, Any>(mapOf("appid" to "wxd930ea5d5a258f4f", "mch_id" to "10000100",
            "device_info" to "1000", "body" to "test", "nonce_str" to "ibuaiVcKdpRxkhJA"))
        val key = "192006250b4c09247ec02edce69f6a2d"
        // Signing over the TreeMap's sorted keys with this key must give the known upper-case
        // digest.
        assertEquals("9A0A8659F005D6984697E2CA0A9CF3B7", PayCommonUtil.createSign("UTF-8", key, params))
        // empty values and an earlier sign take no part
        params["attach"] = ""
        params["sign"] = "9A0A8659F005D6984697E2CA0A9CF3B7"
        assertEquals("9A0A8659F005D6984697E2CA0A9CF3B7", PayCommonUtil.createSign("UTF-8", key, params))

        params["prepay_id"] = "wx201410272009395522657a690389285100"
        // A body containing <, & and > plus non-ASCII text must not break building or parsing the
        // XML.
        params["body"] = "视频链接下载器 <&>"
        val xml = PayCommonUtil.getRequestXml(params)
        assertTrue(xml.startsWith("<xml><appid><![CDATA[wxd930ea5d5a258f4f]]></appid>"))
        assertEquals("wx201410272009395522657a690389285100", PayCommonUtil.doXMLParse(xml).prepay_id)
        assertEquals(32, PayCommonUtil.getRandomString(32).length)
    }

    @Test
    fun svipExpiresAfterItsPlansNaturalMonths() {
        for ((plan, months) in listOf(VipConstant.PAY_VIP_TYPE_MONTH to 1, VipConstant.PAY_VIP_TYPE_QUARTER to 3,
                VipConstant.PAY_VIP_TYPE_YEAR to 12)) {
            // When the plan's months were paid that long ago plus 3 days, the expiry is still 3
            // days ahead. With minus 3 days, it passed 3 days ago.
            for ((days, expired) in listOf(3 to false, -3 to true)) {
                // For example, a month plan with days -3 was paid one month and three days before
                // now.
                val paid = Calendar.getInstance().apply { add(Calendar.MONTH, -months); add(Calendar.DAY_OF_MONTH, days) }
                val order = OrderData().apply { vipMode = 2; payVipType = plan; payTime = paid.timeInMillis }
                OrderManage.orderManage!!.handlerVipInfo(order)
                assertEquals("plan $plan, paid $months months ago plus $days days", expired, order.isExpiredVip)
                val payDay = DateUtils.getLongToString(paid.timeInMillis, "yyyy-MM-dd")
                // The expiry is the pay day's date plus the plan's calendar months.
                assertEquals(DateUtils.addPlusMonth(payDay, months), order.expiredTime)
                // The handled order becomes OrderManage's current order.
                assertEquals(order, OrderManage.orderManage!!.orderData)
            }
        }
        // a newest order that is no SVIP ends the SVIP user's VIP
        OrderManage.orderManage!!.handlerVipInfo(OrderData())
        assertFalse(UserManage.getInstance().isVipUser)
        assertEquals(101, UserManage.getInstance().getVipModel(0))
    }
}
