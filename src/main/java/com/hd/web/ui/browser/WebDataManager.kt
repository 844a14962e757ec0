/*
 * Contract for clearing a WebView's browsing data; clearData is a suspend function, so it is
 * called from a coroutine.
 */
package com.hd.web.ui.browser

import android.webkit.WebStorage
import android.webkit.WebView

/**
 * 清除浏览器数据（缓存、历史、存储）
 */
interface WebDataManager {
    suspend fun clearData(webView: WebView, webStorage: WebStorage)
}
