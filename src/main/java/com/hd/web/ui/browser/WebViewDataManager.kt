/*
 * Wipes browsing data in one suspend call: the WebView's cache, then its back-forward history,
 * then every origin's WebStorage data.
 */
package com.hd.web.ui.browser

import android.webkit.WebStorage
import android.webkit.WebView
import javax.inject.Inject

class WebViewDataManager
@Inject constructor(): WebDataManager {

    override suspend fun clearData(webView: WebView, webStorage: WebStorage) {
        clearWebViewCache(webView)
        clearHistory(webView)
        clearWebStorage(webStorage)
    }

    private fun clearWebViewCache(webView: WebView) {
        // Passing true clears disk-cached files as well as the in-memory cache.
        webView.clearCache(true)
    }

    private fun clearHistory(webView: WebView) {
        webView.clearHistory()
    }

    private fun clearWebStorage(webStorage: WebStorage) {
        webStorage.deleteAllData()
    }

    companion object
}
