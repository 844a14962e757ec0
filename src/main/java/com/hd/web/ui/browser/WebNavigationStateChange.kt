/*
 * Sealed set of navigation change kinds: NewPage carries the URL and an optional title, UrlUpdated
 * carries only the URL, and the rest carry nothing.
 */
package com.hd.web.ui.browser

sealed class WebNavigationStateChange {
    object Unchanged : WebNavigationStateChange()
    object PageNavigationCleared : WebNavigationStateChange()
    object PageCleared : WebNavigationStateChange()
    object Other : WebNavigationStateChange()
    data class NewPage(val url: String, val title: String?) : WebNavigationStateChange()
    data class UrlUpdated(val url: String) : WebNavigationStateChange()
}
