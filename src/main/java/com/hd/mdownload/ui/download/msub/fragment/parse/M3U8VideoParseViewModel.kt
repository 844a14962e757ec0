/*
 * Starts an M3U8 download through the shared manager unless that URL already has a task, and shows
 * a toast with the outcome.
 */
package com.hd.mdownload.ui.download.msub.fragment.parse

import androidx.lifecycle.ViewModel
import com.hd.common.app.application
import com.hd.download.M3U8FileDownloadManage
import com.litu.common.utils.showToast

class M3U8VideoParseViewModel : ViewModel() {

    /**
     * Locks on this instance so the check and the enqueue run as one step; true means a new task
     * was started.
     */
    @Synchronized
    fun downloadM3U8(name: String, m3u8Url: String): Boolean {
        return if (!M3U8FileDownloadManage.downloadManage.isDownloadTaskExists(m3u8Url)) {
            M3U8FileDownloadManage.downloadManage.downloadM3U8(name, m3u8Url)
            showToast(application, "下载中...")
            true
        } else {
            showToast(application, "文件已存在...")
            false
        }
    }
}
