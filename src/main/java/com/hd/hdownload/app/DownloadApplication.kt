/*
 * Sets up the application on each launch: it stores itself in a static field, then initialises
 * routing, the M3U8 download manager and the saved orders. Ad setup waits for argeePrivate, which
 * runs at startup only when the privacy agreement was already accepted.
 */
package com.hd.hdownload.app

import com.cydadex.ad.AdManage
import com.hd.arouter.HdArouter
import com.hd.common.account.UserManage
import com.hd.common.app.BaseApplication
import com.hd.download.M3U8FileDownloadManage
import com.renrifen.frameworks.vip.OrderManage
import com.xiaowu.privacyagreement.PrivaceService

class DownloadApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        mDownloadApplication = this
        HdArouter.initARouter(this)
        M3U8FileDownloadManage.downloadManage.init(this)
        // 读回保存的 SVIP 订单
        OrderManage.orderManage?.initOrderInfo()
        // 已同意过隐私协议：启动时直接初始化
        if (PrivaceService.isTrigger(this)) {
            argeePrivate()
        }
    }

    /**
     * 同意隐私协议后初始化需要用户授权的模块
     */
    fun argeePrivate() {
        // 付费会员不显示广告
        AdManage.getAdManage().init(this, UserManage.getInstance().isVipUser)
    }

    companion object {
        /**
         * Stays null until onCreate runs.
         */
        var mDownloadApplication: DownloadApplication? = null
    }
}
