/*
 * Runs the account, login and payment flows end to end through real screens under Robolectric. The
 * stub server stands in for WeChat, and a MariaDB instance holds the orders. The flows share
 * process-wide singletons (UserManage, AdManage, OrderManage, PayManage, MysqlDBManage), so state
 * left by one test can reach the next; setUp therefore starts both back ends and drops pay
 * listeners before each test. A typical flow taps a button, takes the started intent with
 * nextActivity and builds that screen. It then hands a WeChat response to an entry activity
 * through weChatAnswers and polls with waitFor until callbacks from other threads land.
 */
package com.hd.hdownload

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.cydadex.ad.AdManage
import com.cydadex.ad.AdPersonalManage
import com.cydadex.ad.utils.DateUtils
import com.cydadex.pay.manage.PayManage
import com.hd.common.account.UserInfo
import com.hd.common.account.UserManage
import com.hd.common.interfaces.CommonResultCallback
import com.hd.hdownload.app.DownloadApplication
import com.hd.hdownload.wxapi.WXEntryActivity
import com.hd.hdownload.wxapi.WXPayEntryActivity
import com.renrifen.frameworks.vip.OrderData
import com.renrifen.frameworks.vip.OrderManage
import com.renrifen.frameworks.vip.VipConstant
import com.renrifen.userlogin.LoginActivity
import com.renrifen.videoeditor.mysql.MysqlDBManage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.xiaowu.privacyagreement.AreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.LocalServer
import stubserver.WeChat
import testsupport.ensureMariaDb
import testsupport.waitFor
import testsupport.weChatAnswers
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * This is a getter, so each test reads the application Robolectric created for it rather than
     * one cached from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServer.ensureStarted()
        ensureMariaDb()
        PayManage.getPayManage().removeAllListener() // pay screens left open by other tests
    }

    /** The served config (prices, merchant key), loaded as the app does once privacy is agreed. */
    private fun loadServedConfig() {
        // Zeroing the price first makes the wait below end only once this load has written a fresh
        // value, not on a value left by an earlier test.
        AdManage.getAdManage().configAd.monthPrice = 0
        DownloadApplication.mDownloadApplication!!.argeePrivate()
        waitFor { AdManage.getAdManage().configAd.monthPrice > 0 }
    }

    /**
     * Takes the oldest started intent off the application's queue, so repeated calls return
     * successive screens.
     */
    private fun nextActivity(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Turns the asynchronous query into a blocking read. A query that succeeds with null leaves
     * order unset, and the wait keeps polling.
     */
    private fun orderOf(openId: String): OrderData {
        var order: OrderData? = null
        MysqlDBManage.mMysqlDBManage!!.queryOrderByWeixinOpenId(openId, object : CommonResultCallback<OrderData> {
            override fun onSuccess(value: OrderData?) {
                order = value
            }

            override fun onError(msg: String?) = throw AssertionError("query failed")
        })
        waitFor { order != null }
        return order!!
    }

    /** The SVIP page of the VIP tabs, with its pay listener registered as the tab host does. */
    private fun svipPage(): Pair<ActivityController<VipTabActivity>, SVipPayActivityVid> {
        val intent = Intent(app, VipTabActivity::class.java).putExtra("tabPosition", 1)
        val tabs = Robolectric.buildActivity(VipTabActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // pages laid out, listener posted, double-tap guard passed
        // single() fails unless exactly one SVIP page fragment is attached to the tab host.
        return tabs to tabs.get().supportFragmentManager.fragments.filterIsInstance<SVipPayActivityVid>().single()
    }

    @Test
    fun weChatLoginStoresTheUserAndReadsTheirSvipFromMariaDb() {
        // A time-based code keeps runs apart in the shared database. The login below must resolve
        // this code to openId, which is built from the same code.
        val code = "c" + System.currentTimeMillis()
        val openId = "openid_$code"
        var added = false
        // Seeds a year plan with vip mode 2 for this user before sign-in; the login must later
        // find and apply it.
        MysqlDBManage.mMysqlDBManage!!.addOrder(openId, VipConstant.PAY_VIP_TYPE_YEAR, 2, "o$code", 19800,
            object : CommonResultCallback<Boolean> {
                override fun onSuccess(value: Boolean?) {
                    added = true
                }

                override fun onError(msg: String?) = throw AssertionError("insert failed")
            })
        waitFor { added }

        // paying for SVIP asks a signed-out user to sign in
        val (tabs, svip) = svipPage()
        svip.mBinding.btnPay.performClick()
        // The pay tap made while signed out must have started the login screen, which is taken
        // here from the queue.
        val login = Robolectric.buildActivity(LoginActivity::class.java, nextActivity()).setup().get()
        login.mBinding.linearWeiXinLogin.performClick()
        // While the agreement box is unticked, the WeChat button only shows this toast.
        assertEquals("请勾选阅读《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        login.mBinding.mCheckBox.isChecked = true
        login.mBinding.linearWeiXinLogin.performClick()

        // An errCode of 0 is a successful authorisation carrying the time-based code.
        weChatAnswers(SendAuth.Resp().apply { errCode = 0; this.code = code }, WXEntryActivity::class.java)
        waitFor { login.isFinishing }
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast())

        val user = UserManage.getInstance()
        assertTrue(user.isLogin)
        assertEquals(openId, user.userInfo.weiXinOpenId)
        assertEquals("微信用户", user.userInfo.accountName)
        // The head image has been saved to a non-empty local file.
        assertTrue(File(user.userInfo.headImage).length() > 0)
        assertTrue(user.isVipUser)
        // Mode 2 and the year plan both come from the order seeded above.
        assertEquals(2, user.getVipModel(101))
        assertEquals(VipConstant.PAY_VIP_TYPE_YEAR, OrderManage.orderManage!!.orderData!!.payVipType)

        // back on the SVIP page, the plan shows as paid
        tabs.pause().resume()
        assertEquals("已支付(年度)", svip.mBinding.textPaySuccess.text.toString())
    }

    @Test
    fun vipPayStaysUnpaidUntilWeChatSaysPaidThenStopsAds() {
        loadServedConfig()
        assertTrue(AdManage.getAdManage().isShowAd)
        val pay = Robolectric.buildActivity(PayActivity::class.java).setup().get()
        // The price is read from the served config loaded above.
        assertEquals("19.9", pay.mBinding.textPrice.text.toString())
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS) // past the double-tap guard
        WeChat.lastOrder = null
        pay.mBinding.btnPay.performClick()
        waitFor { WeChat.lastOrder != null }
        // WeChat Pay amounts are in fen, so 19.9 becomes 1990.
        assertEquals("1990", WeChat.lastOrder!!["total_fee"])

        // the order is open, nobody has paid it
        ShadowLooper.idleMainLooper()
        assertFalse(UserManage.getInstance().isVipUser)
        assertTrue(AdManage.getAdManage().isShowAd)
        assertEquals(View.GONE, pay.mBinding.textPaySuccess.visibility)

        // The payment result names the prepay id the stub returned for this order.
        val paid = PayResp().apply { errCode = 0; prepayId = WeChat.lastOrder!!["prepay_id"] }
        // The pay entry screen closes itself once it has handled the result.
        assertTrue(weChatAnswers(paid, WXPayEntryActivity::class.java).isFinishing)
        assertTrue(UserManage.getInstance().isVipUser)
        assertFalse(AdManage.getAdManage().isShowAd)
        assertEquals(View.VISIBLE, pay.mBinding.textPaySuccess.visibility)
        assertEquals("支付成功，感谢支持", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message)
    }

    @Test
    fun paidSvipPlanIsRecordedInMariaDbAndReadBackUntilItExpires() {
        loadServedConfig()
        val openId = "openid_svip" + System.currentTimeMillis()
        // Signs the user in directly, skipping the login flow.
        UserManage.getInstance().superUser(UserInfo().apply { weiXinOpenId = openId; accountName = "微信用户" })
        val (_, svip) = svipPage()
        svip.mBinding.textVipServiceArgeement.performClick()
        assertEquals("会员服务协议", Robolectric.buildActivity(AreementActivity::class.java, nextActivity()).setup().get().title)
        svip.mBinding.scv.getChildAt(2).performClick() // 月度
        // This is the monthly plan's price, which reaches WeChat as 2800 fen.
        assertEquals("28.0", svip.mBinding.textPrice.text.toString())
        WeChat.lastOrder = null
        svip.mBinding.btnPay.performClick()
        waitFor { WeChat.lastOrder != null }
        assertEquals("2800", WeChat.lastOrder!!["total_fee"])

        weChatAnswers(PayResp().apply { errCode = 0; prepayId = WeChat.lastOrder!!["prepay_id"] }, WXPayEntryActivity::class.java)
        // The SVIP result is handled asynchronously, so the test waits on the page's paid label.
        waitFor { svip.mBinding.textPaySuccess.visibility == View.VISIBLE }
        assertEquals("SVIP支付成功，感谢支持", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message)

        val row = orderOf(openId)
        // The stored order number is the out_trade_no sent to WeChat, which ties the row to that
        // payment.
        assertEquals(WeChat.lastOrder!!["out_trade_no"], row.orderNumber)
        assertEquals(2, row.vipMode)
        assertEquals(VipConstant.PAY_VIP_TYPE_MONTH, row.payVipType)

        // the app started again reads the saved order back: SVIP for one natural month
        OrderManage.orderManage = null
        OrderManage.orderManage!!.initOrderInfo()
        val order = OrderManage.orderManage!!.orderData!!
        assertEquals(2, order.vipMode)
        assertFalse(order.isExpiredVip)
        // The expiry is today's date plus one calendar month, in yyyy-MM-dd form.
        assertEquals(DateUtils.addPlusMonth(DateUtils.getDate("yyyy-MM-dd"), 1), order.expiredTime)
        assertTrue(UserManage.getInstance().isVipUser)
    }

    @Test
    fun personCentreOpensTheAgreementsAndThePrivateSettings() {
        val centre = Robolectric.buildActivity(PersonCenterActivity::class.java).setup().get()
        assertEquals("1.1.2", centre.mBinding.textVersion.text.toString())

        // Each agreement row opens the agreement screen with its own title and a body longer than
        // 100 characters.
        for ((row, title) in listOf(centre.mBinding.linearYingSiXieYi to "隐私政策", centre.mBinding.linearFuWuXieYi to "用户协议")) {
            row.performClick()
            val page = Robolectric.buildActivity(AreementActivity::class.java, nextActivity()).setup().get()
            assertEquals(title, page.title)
            assertTrue(page.findViewById<TextView>(com.xiaowu.privacyagreement.R.id.textAgreement).text.length > 100)
        }

        centre.mBinding.linearPermissionSetting.performClick()
        // The permission row opens the system settings page for this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextActivity().action)

        centre.mBinding.linearPrivateSetting.performClick()
        val settings = Robolectric.buildActivity(PrivateSettingActivity::class.java, nextActivity()).setup().get()
        val personal = AdPersonalManage.getInstance().isAdPersonalRecommend(app)
        // The switch starts at the stored personal-ad setting, and a tap flips the stored value.
        assertEquals(personal, settings.mBinding.adSwitcher.isChecked)
        settings.mBinding.adSwitcher.performClick()
        assertEquals(!personal, AdPersonalManage.getInstance().isAdPersonalRecommend(app))
    }
}
