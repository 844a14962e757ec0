/*
 * Callback contract that M3U8FileDownloadManage relays on the main thread, with one method per
 * library download event. Every item is nullable and is passed on unchanged.
 */
package com.hd.download

import com.jeffmony.downloader.model.VideoTaskItem

interface OnM3u8FileDownloadTaskListener {
    fun onDownloadDefault(item: VideoTaskItem?)

    fun onDownloadPending(item: VideoTaskItem?)

    fun onDownloadPrepare(item: VideoTaskItem?)

    fun onDownloadStart(item: VideoTaskItem?)

    fun onDownloadProgress(item: VideoTaskItem?)

    fun onDownloadSpeed(item: VideoTaskItem?)

    fun onDownloadPause(item: VideoTaskItem?)

    fun onDownloadError(item: VideoTaskItem?)

    fun onDownloadSuccess(item: VideoTaskItem?)
}
