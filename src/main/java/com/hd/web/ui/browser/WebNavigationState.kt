package com.hd.web.ui.browser

import android.net.Uri
import android.webkit.WebBackForwardList
import com.hd.web.ui.browser.global.isHttpsVersionOfUri

/**
 * 网页导航状态：地址、标题与前进后退信息
 */
interface WebNavigationState {
    val originalUrl: String?
    val currentUrl: String?
    val title: String?
    val progress: Int?
    val canGoBack: Boolean
    val canGoForward: Boolean
    val hasNavigationHistory: Boolean
    val stepsToPreviousPage: Int
}

/*
 * Classifies how this navigation state differs from the previous one;
 * a url change within the same host is reported as an update, not a new page
 */
fun WebNavigationState.compare(previous: WebNavigationState?): WebNavigationStateChange {
    // Read once so the smart cast holds for the NewPage and UrlUpdated branches below.
    val currentUrl = this.currentUrl
    return when {
    this == previous -> WebNavigationStateChange.Unchanged

    (this is EmptyNavigationState) -> {
        WebNavigationStateChange.PageNavigationCleared
    }

    // A page that had an originalUrl and now has none counts as cleared. This is checked before
    // the null currentUrl case so it is not reported as Other.
    this.originalUrl == null && previous?.originalUrl != null -> {
        WebNavigationStateChange.PageCleared
    }

    currentUrl == null -> {
        WebNavigationStateChange.Other
    }

    this.originalUrl != previous?.originalUrl -> {
        WebNavigationStateChange.NewPage(currentUrl, this.title)
    }

    this.currentUrl != previous?.currentUrl -> {
        // Only the host decides. A new path on the same host gives UrlUpdated, and a different
        // host gives NewPage.
        if (this.currentUrl?.let { Uri.parse(it)?.host } != previous?.currentUrl?.let { Uri.parse(it)?.host }) {
            WebNavigationStateChange.NewPage(currentUrl, this.title)
        } else {
            WebNavigationStateChange.UrlUpdated(currentUrl)
        }

    }

    else -> {
        WebNavigationStateChange.Other
    }
    }
}

internal val WebBackForwardList.originalUrl: String?
    get() = currentItem?.originalUrl

internal val WebBackForwardList.currentUrl: String?
    get() = currentItem?.url

/*
 * Determine if the backforward previous url is different from the current URL
 * apart from the https/http scheme but otherwise the same.
 */
internal val WebBackForwardList.isHttpsUpgrade: Boolean
    get() {
        // The first entry has no earlier item to compare against.
        if (currentIndex < 1) {
            return false
        }

        val currentSite = originalUrl?.let { Uri.parse(it) }
        val previousSite = getItemAtIndex(currentIndex - 1)?.originalUrl?.let { Uri.parse(it) }
        return (currentSite != null && previousSite != null
                && isHttpsVersionOfUri(currentSite, previousSite))
    }
