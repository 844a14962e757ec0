/*
 * Starts an M3U8 download through the shared download manager unless a task for the same URL
 * already exists. It shows a toast either way and returns whether a new task began.
 */
package com.hd.mdownload.ui.download.msub.fragment.like

import com.hd.common.app.getApplication
import com.hd.common.viewmodel.BaseViewModel
import com.hd.download.M3U8FileDownloadManage
import com.litu.common.utils.showToast

class M3U8VideoUrlViewModel : BaseViewModel() {
    /**
     * Locks on this ViewModel instance, so two calls through it cannot both pass the existence
     * check before either starts a task.
     */
    @Synchronized
    fun downloadM3U8(name: String, m3u8Url: String): Boolean  {
        return if (!M3U8FileDownloadManage.getDownloadManage().isDownloadTaskExists(m3u8Url)) {
            M3U8FileDownloadManage.getDownloadManage().downloadM3U8(name, m3u8Url)
            getApplication().showToast("下载中...")
            true
        } else {
            getApplication().showToast("文件已存在...")
            false
        }
    }
}
