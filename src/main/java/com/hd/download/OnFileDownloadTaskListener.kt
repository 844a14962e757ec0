/*
 * Callback contract for downloads described by DownloadInfo: waiting, start, progress with an Int
 * percentage, pause, removal, success, and failure with a nullable DownloadException.
 */
package com.hd.download

import com.ixuea.android.downloader.domain.DownloadInfo
import com.ixuea.android.downloader.exception.DownloadException

interface OnFileDownloadTaskListener {
    fun onWaited(item: DownloadInfo?)

    fun onStart(item: DownloadInfo?)

    fun onDownloading(item: DownloadInfo?, percentage: Int)

    fun onPaused(item: DownloadInfo?)

    fun onRemoved(item: DownloadInfo?)

    fun onDownloadSuccess(item: DownloadInfo?)

    fun onDownloadFailed(item: DownloadInfo?, e: DownloadException?)
}
