/*
 * Snapshot of a WebBackForwardList taken at construction, so its values do not follow later
 * navigation; progress is always null.
 */
package com.hd.web.ui.browser

import android.webkit.WebBackForwardList

/**
 * 由 WebView 的前进后退列表得到的导航状态；https 升级跳转算作同一页，返回时多退一步
 */
class WebViewNavigationState(stack: WebBackForwardList) : WebNavigationState {
    override val originalUrl: String? = stack.originalUrl
    override val currentUrl: String? = stack.currentUrl
    override val title: String? = stack.currentItem?.title
    override val progress: Int? = null
    override val stepsToPreviousPage: Int = if (stack.isHttpsUpgrade) 2 else 1
    /**
     * With an https upgrade, going back takes two steps, so at index 1 canGoBack is false, while
     * without one index 1 can go back.
     */
    override val canGoBack: Boolean = stack.currentIndex >= stepsToPreviousPage
    /**
     * In a list of 3, index 2 is the last entry, so forward is false.
     */
    override val canGoForward: Boolean = stack.currentIndex + 1 < stack.size
    override val hasNavigationHistory: Boolean = stack.size != 0
}
