/*
 * Dialog click listener that holds a download's url, disposition and MIME type and does nothing
 * when clicked.
 */
package com.hd.web.ui.browser

import android.content.DialogInterface

class DownloadNoOpAltClickListener(private val fragment: BrowserTabFragment, private val url: String, private val contentDisposition: String, private val mimeType: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
