/*
 * Checks the browser's URL rules without any screen: whether UriString treats typed text as a web
 * address and how it adds a scheme, isHttpsVersionOfUri, and how SpecialUrlDetectorImpl sorts a
 * URI into UrlType cases. The detector is given Robolectric's package manager, so the app-link
 * case is set up by registering an activity and intent filter on its shadow before asking.
 */
package com.hd.web

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.hd.web.ui.browser.SpecialUrlDetector.UrlType
import com.hd.web.ui.browser.SpecialUrlDetectorImpl
import com.hd.web.ui.browser.global.UriString
import com.hd.web.ui.browser.global.isHttpsVersionOfUri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrlRulesTest {

    @Test
    fun uriStringTellsAddressesFromWordsAndAddsTheScheme() {
        // Host names, paths with queries, full URLs and an IP with port all count as addresses;
        // plain words, even several, do not.
        listOf("www.baidu.com", "pages.example/video.html?id=1", "https://m.baidu.com/s?word=a", "192.168.1.1:8080/a")
            .forEach { assertTrue(it, UriString.isWebUrl(it)) }
        listOf("视频下载", "hello", "how to download").forEach { assertFalse(it, UriString.isWebUrl(it)) }

        // A scheme is added only when missing; a full URL comes back unchanged, trailing slash
        // kept.
        assertEquals("http://www.baidu.com", UriString.convertUri("www.baidu.com"))
        assertEquals("https://www.baidu.com/", UriString.convertUri("https://www.baidu.com/"))
        // Only the scheme may differ; a different path makes it false.
        assertTrue(isHttpsVersionOfUri(Uri.parse("https://a.example/x"), Uri.parse("http://a.example/x")))
        assertFalse(isHttpsVersionOfUri(Uri.parse("https://a.example/x"), Uri.parse("http://a.example/y")))
    }

    @Test
    fun specialUrlDetectorClassifiesLinks() {
        val app = RuntimeEnvironment.getApplication()
        val detector = SpecialUrlDetectorImpl(app.packageManager)
        fun type(uri: String) = detector.determineType(Uri.parse(uri))

        // tel and sms give the number without its scheme, while mailto keeps the whole URI as the
        // address.
        assertEquals("10086", (type("tel:10086") as UrlType.Telephone).telephoneNumber)
        assertEquals("10086", (type("sms:10086") as UrlType.Sms).telephoneNumber)
        assertEquals("mailto:a@b.example", (type("mailto:a@b.example") as UrlType.Email).emailAddress)
        assertEquals(UrlType.Web, type("https://pages.example/plain.html"))
        assertEquals(UrlType.Web, type("pages.example"))
        assertEquals(UrlType.SearchQuery, type("视频"))
        // javascript and file URIs fall to Unknown rather than Web.
        assertEquals(UrlType.Unknown, type("javascript:alert(1)"))
        assertEquals(UrlType.Unknown, type("file:///sdcard/a.txt"))

        // An intent URI yields the decoded browser_fallback_url and an Intent carrying the scheme
        // named inside.
        val appLink = type("intent://open#Intent;scheme=weixin;S.browser_fallback_url=https%3A%2F%2Fpages.example%2F;end")
        assertEquals("https://pages.example/", (appLink as UrlType.NonHttpAppLink).fallbackUrl)
        assertEquals("weixin", appLink.intent.scheme)

        // an installed app that opens links of its site makes them app links
        val component = ComponentName("com.example.video", "com.example.video.Open")
        val filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
            addDataAuthority("video.example", null)
        }
        // Registering a browsable https filter for video.example lets that host resolve to an
        // installed activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
        val link = type("https://video.example/v/1") as UrlType.AppLink
        assertEquals("https://video.example/v/1", link.uriString)
        // Hosts no app claims stay Web.
        assertEquals(UrlType.Web, type("https://pages.example/video.html"))
    }
}
