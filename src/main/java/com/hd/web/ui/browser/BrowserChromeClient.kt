/*
 * Forwards page progress, titles and fullscreen video requests from a WebView to a
 * WebViewClientListener. It refuses every geolocation and web permission request.
 */
package com.hd.web.ui.browser

import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient

// 用于全屏播放视频
class BrowserChromeClient : WebChromeClient() {

    /**
     * This holds the view currently shown fullscreen, or null. Only one is accepted at a time.
     */
    private var customView: View? = null

    var webViewClientListener: WebViewClientListener? = null

    override fun onProgressChanged(view: android.webkit.WebView?, newProgress: Int) {
        webViewClientListener?.progressChanged(newProgress)
    }

    override fun onReceivedTitle(view: android.webkit.WebView?, title: String?) {
        // With a listener set, a null title throws here because of !!.
        webViewClientListener?.titleReceived(title!!)
    }

    override fun onHideCustomView() {
        webViewClientListener?.exitFullScreen()
        // Clearing the view lets the next onShowCustomView be accepted.
        customView = null
    }

    override fun onShowCustomView(
        view: View?,
        callback: CustomViewCallback?
    ) {
        super.onShowCustomView(view, callback)
        if (customView != null) {
            // A second request while a view is already shown is dismissed at once through its
            // callback.
            callback?.onCustomViewHidden()
            return
        }
        customView = view
        webViewClientListener?.goFullScreen(view!!)
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        // Location access is always refused
        callback!!.invoke(origin, false, false)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        request?.deny()
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        // A cancelled request is denied in the same way as a new one.
        request?.deny()
    }

}
