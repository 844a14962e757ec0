/*
 * Adapts WebView's DownloadListener to a settable listener and passes every argument on unchanged;
 * while no listener is set, download events are dropped.
 */
package com.hd.web.ui.browser

import android.webkit.DownloadListener

/**
 * WebView 下载事件，交给 listener 处理
 */
class BrowserDownloadClient : DownloadListener {

    var listener: BrowserDownloadListener? = null

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        listener?.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength)
    }
}
