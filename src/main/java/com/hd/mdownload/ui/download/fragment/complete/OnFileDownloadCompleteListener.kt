/*
 * Callbacks for open and more-actions taps on a completed-download row.
 */
package com.hd.mdownload.ui.download.fragment.complete

import android.view.View

interface OnFileDownloadCompleteListener {
    fun openFile(mDownloadData: DownloadComplete, pot: Int)
    fun moreFile(mDownloadData: DownloadComplete, pot: Int, view: View)
}
