/*
 * Callback that receives the URL, user agent, content disposition, MIME type and byte length of a
 * download started by a page.
 */
package com.hd.web.ui.browser

interface BrowserDownloadListener {
    fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    )
}
