/*
 * When the download dialog's confirm button is tapped, asks for the given permissions and passes
 * the download details on to a DownloadPermissionCallback. That callback then either starts the
 * download or records the request.
 */
package com.hd.web.ui.browser

import android.app.Activity
import android.content.DialogInterface
import com.hjq.permissions.XXPermissions

/**
 * 下载对话框 Dialog 按钮点击事件
 */
class ConfirmDownloadPermissionListener(private val activity: Activity,
                                      private val per: Array<String>,
                                      private val fragment: BrowserTabFragment,
                                      private val url: String,
                                      private val contentDisposition: String?,
                                      private val mimeType: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Each click starts a new request and builds a fresh callback. The callback gets the same
        // array, so it can record per[0] if the request is refused.
        XXPermissions.with(activity).permission(*per)
                .request(DownloadPermissionCallback(activity, per, fragment, url, contentDisposition, mimeType))
    }


}
