/*
 * Handles the result of a download permission request by starting the download or recording that
 * permission was asked.
 */
package com.hd.web.ui.browser

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.lantarel.wu.permission.PermissionPrefs

/**
 * 下载请求权限回调
 */
class DownloadPermissionCallback(private val activity: Activity, private val per: Array<String>, private val fragment: BrowserTabFragment, private val url: String, private val contentDisposition: String?, private val mimeType: String?) : OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // A full grant queues the download and opens the download manager view.
        if (allGranted) {
            // Before the page title arrives, the file's url stands in for it.
            fragment.mViewModel.download(fragment.mViewModel.title ?: url, url, contentDisposition, mimeType)
            // Runs only after download() has been called, so the new entry is already queued when
            // the manager shows.
            fragment.startDownloadAdmin()
        } else {
            //用户授予了部分权限时回调此方法
            PermissionPrefs.markingPermissionApply(activity, per[0])
        }
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // A refusal is recorded under the first permission only, whether or not the user chose not
        // to be asked again.
        PermissionPrefs.markingPermissionApply(activity, per[0])
    }


}
