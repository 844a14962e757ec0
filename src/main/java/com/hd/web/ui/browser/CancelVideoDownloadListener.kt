/*
 * Dialog click listener for video downloads that holds the fragment and url and does nothing when
 * clicked.
 */
package com.hd.web.ui.browser

import android.content.DialogInterface

class CancelVideoDownloadListener(private val fragment: BrowserTabFragment, private val url: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
