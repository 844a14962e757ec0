package com.hd.arouter

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.hd.common.manage.ActivityManager
import com.hd.hdownload.VipTabActivity
import com.renrifen.userlogin.LoginActivity

object HdArouter {

    /**
     *  初始化路由
     */
    fun initARouter(app: Application) {
        // ARouter expects openLog and openDebug to be called before init, so keep this order.
        ARouter.openLog()
        ARouter.openDebug()
        ARouter.init(app)
    }

    /**
     * 跳到下载管理
     */
    fun toDownload() {
        ARouter.getInstance().build(DOWNLOAD_ACTIVITY_HOME).navigation()
    }

    /**
     * 播放视频
     */
    fun toVideoPlayer(playUrl: String, videoTitle: String) {
        // The extra keys "videoUrl" and "videoTitle" must match the keys the player activity
        // reads.
        ARouter.getInstance().build(VIDEO_PLAYER_ACTIVITY)
            .withString("videoUrl", playUrl)
            .withString("videoTitle", videoTitle)
            .navigation()
    }

    /**
     * 登录
     */
    fun toLogin() {
        LoginActivity.start(ActivityManager.top())
    }

    /**
     * 会员支付，tab 0 为 VIP，1 为 SVIP
     */
    fun toVipPay(tab: Int) {
        VipTabActivity.start(ActivityManager.top(), tab)
    }
}
