/*
 * Dialog click listener that holds the fragment, url, content disposition and MIME type, but does
 * nothing when clicked.
 */
package com.hd.web.ui.browser

import android.content.DialogInterface

/**
 *  下载对话框 Dialog 按钮点击事件
 */
class CancelDownloadListener(
        private val fragment: BrowserTabFragment, private var url: String, private var contentDisposition: String?, private var mimeType: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
