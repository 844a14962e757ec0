/*
 * Watches WebView resource requests for video links without intercepting any: shouldIntercept
 * passes each matching URL to the listener and always returns null, so loading proceeds normally;
 * isVideoUrl decides from URL text alone.
 */
package com.hd.web.ui.browser

import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 *
 * 创建 RequestInterceptor
 */
class WebViewRequestInterceptor {

    fun shouldIntercept(request: WebResourceRequest, webView: WebView, documentUrl: String, webViewClientListener: WebViewClientListener?) : WebResourceResponse? {
        val url = request.url.toString()
        if(isVideoUrl(url)){
            webViewClientListener?.findVideoUrl(url)
            Log.i("WebViewRequestInterceptor", "发现视频URL:$url")
        }
        return null
    }
    /**
     * 判断是否是视频URL
     */
    private fun isVideoUrl(url: String) : Boolean {
        if(!TextUtils.isEmpty(url)){
            //判断Url是否是以 .mp4 或者是 .m3u8 结尾的视频链接
            if(url.endsWith(".mp4") || url.endsWith(".m3u8")) {
                // 获取http字符串首次和最后出现的位置
                val indexFrist = url.indexOf("http")
                val indexLast = url.lastIndexOf("http")
                // 这里排除内嵌了其他http链接的地址
                if(indexFrist == indexLast){
                    Log.i("FindMedia", "发现视频" + url)
                    return true
                }
            } else {
                // 是否是以http开头并且包含m3u8?字符的链接
                if(url.startsWith("http") && url.contains(".m3u8?")) {
                    Log.i("FindMedia", "发现视频" + url)
                    return true
                }
            }
        }
        return false
    }
}
