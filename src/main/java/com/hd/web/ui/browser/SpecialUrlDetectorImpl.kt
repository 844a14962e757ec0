/*
 * Classifies a Uri by its scheme. For http and https links it asks PackageManager which activities
 * can open the link, to tell app links from plain pages. Other unknown schemes are parsed as
 * intent URIs. determineType does the dispatching, and components turns a resolve query into
 * component names for the comparison.
 */
package com.hd.web.ui.browser

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.hd.web.ui.browser.SpecialUrlDetector.UrlType
import com.hd.web.ui.browser.global.UriString
import java.net.URISyntaxException

class SpecialUrlDetectorImpl(private val packageManager: PackageManager) : SpecialUrlDetector {

    override fun determineType(uri: Uri): UrlType {
        val uriString = uri.toString()
        // The scheme is lowercased so that HTTPS and https match. With no scheme, "example.com"
        // matches the web pattern and becomes Web, while "cat videos" becomes SearchQuery.
        return when (uri.scheme?.lowercase()) {
            null -> if (UriString.isWebUrl(uriString)) UrlType.Web else UrlType.SearchQuery
            "tel" -> UrlType.Telephone(uri.schemeSpecificPart)
            "sms", "smsto" -> UrlType.Sms(uri.schemeSpecificPart)
            "mailto" -> UrlType.Email(uriString)
            "http", "https" -> appLinkOrWeb(uri, uriString)
            // 网页不能跳到本地文件或脚本等协议
            "about", "javascript", "file", "content", "data", "blob" -> UrlType.Unknown
            else -> nonHttpAppLink(uriString)
        }
    }

    /**
     * 除浏览器外还有应用能打开这个网址时，是应用链接
     */
    private fun appLinkOrWeb(uri: Uri, uriString: String): UrlType {
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE)
        val browsers = components(browserIntent)
        // Activities that are also browsers are removed, so only an app registered for this
        // particular link turns it into an AppLink.
        val apps = components(intent).filter { it !in browsers }
        return if (apps.isEmpty()) UrlType.Web else UrlType.AppLink(intent, browsers, uriString)
    }

    /**
     * MATCH_ALL asks PackageManager not to filter the matching activities.
     */
    private fun components(intent: Intent): List<ComponentName> =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
            .map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }

    /**
     * 其他协议（如 intent://、weixin://）交给应用打开，intent 里的 browser_fallback_url 作为备用网址
     */
    private fun nonHttpAppLink(uriString: String): UrlType {
        return try {
            // With URI_INTENT_SCHEME, an intent: URI is decoded into its intent, and any other
            // scheme becomes an ACTION_VIEW intent carrying the URI as data.
            val intent = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            UrlType.NonHttpAppLink(intent, intent.getStringExtra(EXTRA_FALLBACK_URL))
        } catch (e: URISyntaxException) {
            // A malformed URI yields Unknown instead of throwing.
            UrlType.Unknown
        }
    }

    companion object {
        private const val EXTRA_FALLBACK_URL = "browser_fallback_url"
    }
}
