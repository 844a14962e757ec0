/*
 * Steers page loads in the browser WebView: navigations are classified by a SpecialUrlDetectorImpl
 * and either loaded normally or handed to the WebViewClientListener, while subresource requests
 * pass through WebViewRequestInterceptor. Page start and finish are relayed to the listener, with
 * a fresh navigation state built from the back-forward list on each start. The listener is
 * optional and set after construction; with none set, events are dropped but classification and
 * interception still run.
 */
package com.hd.web.ui.browser

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebBackForwardList
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hd.common.app.application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BrowserWebViewClient : WebViewClient(){

    var webViewClientListener: WebViewClientListener? = null

    val webViewRequestInterceptor:WebViewRequestInterceptor by lazy { WebViewRequestInterceptor() }

    /**
     * Both load-error callbacks are empty, so failures never reach the listener.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
    }
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    }

    /**
     * 内部处理url跳转逻辑控制
     */
    override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
        val uri = Uri.parse(urlString)

        // This older overload carries no frame or redirect data, so the URL is treated as a
        // main-frame, non-redirect navigation.
        return shouldOverride(view!!, uri!!, true, false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val webView = view!!
        val uri = request!!.url

        return shouldOverride(webView, uri, request.isForMainFrame, request.isRedirect)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewClientListener?.onPageStarted(url)
        view?.safeCopyBackForwardList()?.let {
            webViewClientListener?.navigationStateChanged(WebViewNavigationState(it))
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewClientListener?.onPageFinished()
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
       // This callback runs off the main thread, so it blocks while hopping to Dispatchers.Main
       // just to read view.url, since WebView methods belong on the UI thread; any throwable,
       // including from the !! checks, falls back to default loading.
       return  runBlocking {
           try {
               val originalUrl = withContext(Dispatchers.Main){view?.url}
               webViewRequestInterceptor.shouldIntercept(request!!, view!!,originalUrl!!,webViewClientListener);
           } catch (throwable: Throwable) {
               super.shouldInterceptRequest(view, request)
           }
       }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Any SSL error cancels the load, so pages with certificate problems are never shown.
        handler?.cancel()
    }

    /**
     * Returning true marks the URL as handled so the WebView does not load it; false lets it load.
     * Web and search-query URLs load, with only main-frame web URLs announced via willOverrideUrl;
     * email, telephone, SMS and app links go to the listener and are consumed.
     */
    private fun shouldOverride(webView: WebView, url: Uri, isForMainFrame: Boolean, isRedirect: Boolean): Boolean {
        val specialUrl = specialUrlDetector.determineType(url)
        return when (specialUrl) {
            is SpecialUrlDetector.UrlType.Web -> {
                if (isForMainFrame) {
                    webViewClientListener?.willOverrideUrl(url.toString())
                }
                false
            }
            is SpecialUrlDetector.UrlType.SearchQuery -> { // we allow search queries to be loaded directly in a webview.
                false
            }
            is SpecialUrlDetector.UrlType.Unknown -> {
                // block navigation on unknown protocols but allow return value to propagate
                webView.originalUrl?.let {
                    webView.loadUrl(it)
                }
                return false
            }
            is SpecialUrlDetector.UrlType.Email -> {
                webViewClientListener?.sendEmailRequested(specialUrl.emailAddress)
                true
            }
            is SpecialUrlDetector.UrlType.Telephone -> {
                webViewClientListener?.dialTelephoneNumberRequested(specialUrl.telephoneNumber)
                true
            }
            is SpecialUrlDetector.UrlType.Sms -> {
                webViewClientListener?.sendSmsRequested(specialUrl.telephoneNumber)
                true
            }
            is SpecialUrlDetector.UrlType.AppLink -> {
                System.out.print("")
                webViewClientListener?.handleAppLink(specialUrl, isRedirect, isForMainFrame)
                true
            }
            is SpecialUrlDetector.UrlType.NonHttpAppLink -> {
                System.out.print("")
                webViewClientListener?.handleNonHttpAppLink(specialUrl, isRedirect)
                true
            }
        }
    }

    /**
     * A NullPointerException from copyBackForwardList becomes null, which makes onPageStarted skip
     * the navigation update.
     */
    fun WebView.safeCopyBackForwardList(): WebBackForwardList? {
        return try {
            copyBackForwardList()
        } catch (e: NullPointerException) {
            null
        }
    }

    val specialUrlDetector: SpecialUrlDetectorImpl by lazy {
        // Created on first classification from the application's PackageManager.
        val packageManager = application.packageManager
        SpecialUrlDetectorImpl(packageManager)
    }

}
