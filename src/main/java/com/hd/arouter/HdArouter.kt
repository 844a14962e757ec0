/*
 * Sends the app to the download, video player, login and VIP payment screens. Path-based moves go
 * through ARouter with one shared callback: if ARouter reports the route lost, the callback finds
 * the path's class name in ROUTE_ACTIVITIES and starts it with an explicit Intent. initARouter
 * must run before any build call. Login and payment skip ARouter and start from
 * ActivityManager.top().
 */
package com.hd.arouter

import android.app.Application
import android.content.Intent
import com.hd.common.app.application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.hd.common.manage.ActivityManager
import com.hd.hdownload.VipTabActivity
import com.renrifen.userlogin.LoginActivity

object HdArouter {

    /**
     *  初始化路由
     */
    fun initARouter(app: Application) {
        // Logging and debug mode are switched on before init.
        ARouter.openLog()
        ARouter.openDebug()
        ARouter.init(app)
    }

    /**
     * 跳到下载管理
     */
    fun toDownload() {
        // The global application is the navigation context, so a lost route is also started from
        // it.
        ARouter.getInstance().build(DOWNLOAD_ACTIVITY_HOME).navigation(application, toTargetActivity)
    }

    /**
     * 播放视频
     */
    fun toVideoPlayer(playUrl: String, videoTitle: String) {
        // Both strings ride as postcard extras under these keys, and onLost copies them into its
        // Intent.
        ARouter.getInstance().build(VIDEO_PLAYER_ACTIVITY)
            .withString("videoUrl", playUrl)
            .withString("videoTitle", videoTitle)
            .navigation(application, toTargetActivity)
    }

    /**
     * 没有 @Route 注册的路由（ARouter 在 init 时扫描 APK 的 dex 寻找路由表），路由丢失时按路径
     * 以显式 Intent 打开页面，带上 postcard 的参数
     */
    private val toTargetActivity = object : NavCallback() {
        override fun onArrival(postcard: Postcard) {
        }

        override fun onLost(postcard: Postcard) {
            // getValue throws NoSuchElementException for a path with no ROUTE_ACTIVITIES entry, so
            // every path built here needs one; NEW_TASK is required because the context is not an
            // Activity.
            val intent = Intent().setClassName(postcard.context, ROUTE_ACTIVITIES.getValue(postcard.path))
                .putExtras(postcard.extras)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            postcard.context.startActivity(intent)
        }
    }

    /**
     * 登录
     */
    fun toLogin() {
        // Activities built on BaseDataBindActivity register with ActivityManager in onCreate and
        // leave in onDestroy.
        LoginActivity.start(ActivityManager.top())
    }

    /**
     * 会员支付，tab 0 为 VIP，1 为 SVIP
     */
    fun toVipPay(tab: Int) {
        VipTabActivity.start(ActivityManager.top(), tab)
    }
}
