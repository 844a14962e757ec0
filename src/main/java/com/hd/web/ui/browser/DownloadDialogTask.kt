package com.hd.web.ui.browser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载对话框 Dialog 按钮点击事件
 */
class DownloadDialogTask(private val fragment: BrowserTabFragment, private var savePath: String, private var url: String, private var contentDisposition: String?, private var mimeType: String) {

    /**
     * Removes the existing record for savePath before the main-thread download starts, so the new
     * download does not run alongside the old entry.
     */
    suspend fun run() {
        fragment.mViewModel.removeDownloadByPath(savePath)
        withContext(Dispatchers.Main) {
            // Before the page title arrives, the file's url stands in for it.
            fragment.mViewModel.download(fragment.mViewModel.title ?: url, url, contentDisposition, mimeType)
            fragment.startDownloadAdmin()
        }
    }

}
