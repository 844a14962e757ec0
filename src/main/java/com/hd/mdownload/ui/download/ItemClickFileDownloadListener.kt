/*
 * Callbacks for one row of a download list (start or pause, more options anchored to a view, open
 * the file), each given the item and its position.
 */
package com.hd.mdownload.ui.download

import android.view.View

interface ItemClickFileDownloadListener<D> {

    fun downloadControl(mDownloadData: D,pot:Int)

    fun moreFile(mDownloadData: D,pot:Int,view: View)

    fun openFile(mDownloadData: D,pot:Int)

}
