/*
 * Receives browser events from the WebView clients. These cover navigation state, progress, titles
 * and icons, page start and finish, and handling for app, email, SMS and phone links. They also
 * cover full-screen views and the video and image URLs that are found.
 */
package com.hd.web.ui.browser

import android.graphics.Bitmap
import android.view.View

/**
 * 浏览器 WebViewClient / WebChromeClient 事件回调
 */
interface WebViewClientListener {
    fun navigationStateChanged(newWebNavigationState: WebNavigationState)
    fun iconReceived(url: String, icon: Bitmap)
    /**
     * An overload that gets the icon as a URL instead of a decoded bitmap.
     */
    fun iconReceived(visitedUrl: String, iconUrl: String)
    fun progressChanged(newProgress: Int)
    fun onPageStarted(newUrl: String?)
    fun onPageFinished()
    fun willOverrideUrl(newUrl: String)
    fun handleAppLink(appLink: SpecialUrlDetector.UrlType.AppLink, isRedirect: Boolean, isForMainFrame: Boolean)
    fun handleNonHttpAppLink(nonHttpAppLink: SpecialUrlDetector.UrlType.NonHttpAppLink, isRedirect: Boolean)
    fun titleReceived(newTitle: String)
    fun sendEmailRequested(emailAddress: String)
    fun sendSmsRequested(telephoneNumber: String)
    fun dialTelephoneNumberRequested(telephoneNumber: String)
    fun goFullScreen(view: View)
    fun exitFullScreen()
    fun findVideoUrl(url: String)
    fun findImageUrl(url: String)
}
