/*
 * Helpers for address-bar input, working on plain strings and parsed Uris.
 */
package com.hd.web.ui.browser.global

import android.net.Uri
import android.util.Patterns

/**
 * 地址栏输入：区分网址与搜索词，补全协议
 */
object UriString {

    fun isWebUrl(input: String): Boolean {
        // matches requires the whole input to match, so a URL with extra words around it is not a
        // web URL.
        return Patterns.WEB_URL.matcher(input).matches()
    }

    /**
     * 没有协议的网址补上 http://
     */
    fun convertUri(input: String): String {
        // Input containing "://" anywhere is returned unchanged; otherwise UrlScheme.http and
        // "://" are put in front.
        return if (input.contains("://")) input else "${UrlScheme.http}://$input"
    }
}

/**
 * uri 是否为 other 的 https 版本（其余部分相同）
 */
fun isHttpsVersionOfUri(uri: Uri, other: Uri): Boolean {
    // The scheme check ignores case, but the rest of the URI must match exactly.
    return UrlScheme.https.equals(uri.scheme, true) && UrlScheme.http.equals(other.scheme, true) &&
            uri.schemeSpecificPart == other.schemeSpecificPart
}
