/*
 * Handles the result of the video download permission request. On a full grant it either shows a
 * reward ad or starts the M3U8 download right away. Otherwise it records the request.
 */
package com.hd.web.ui.browser

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.lantarel.wu.permission.PermissionPrefs
import com.cydadex.ad.AdManage

/**
 * 请求 视频下载权限
 */
class VideoPermissionCallback(private val activity: Activity,
                              private val per: Array<String>,
                              private val fragment: BrowserTabFragment,
                              private val url: String) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            // The url is saved on the fragment before the ad check, so it is set on both paths.
            fragment.videoPlayUrl = url
            // When ads are on, the download does not start here, because loadRewardAd runs in its
            // place.
            if (AdManage.getAdManage().isShowAd) {
                //已获取到下载权限 显示广告
                fragment.loadRewardAd(fragment.launcher)
            } else {
                // Without ads, the M3U8 download starts right away and the download manager view
                // opens.
                fragment.mViewModel.downloadM3U8(url)
                fragment.startDownloadAdmin()
            }

        } else {
            //用户授予了部分权限时回调此方法
            PermissionPrefs.markingPermissionApply(activity, per[0])
        }
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // Only per[0] is recorded, and doNotAskAgain has no effect here.
        PermissionPrefs.markingPermissionApply(activity, per[0])
    }


}
