package com.hd.mdownload

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import com.cydadex.ad.AdManage
import com.hd.download.M3U8FileDownloadManage
import com.hd.mdownload.ui.download.msub.M3U8DownloadActivity
import com.hd.mdownload.ui.download.msub.fragment.like.M3U8VideoUrlFramgnet
import com.hd.mdownload.ui.download.msub.fragment.parse.M3U8VideoParseFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.LocalServer
import testsupport.waitFor
import java.net.URL
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class M3U8DownloadTest {

    private val app = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        LocalServer.ensureStarted()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun restoreClock() = TimeZone.setDefault(zone)

    @Test
    fun typedM3u8LinkBecomesADownloadTask() {
        val link = "https://files.example/video/playlist.m3u8?from=link"
        val activity = acceptDownload(link).get()

        assertTrue(M3U8FileDownloadManage.downloadManage.isDownloadTaskExists(link))
        assertEquals("下载中...", ShadowToast.getTextOfLatestToast())
        // after its wait the screen hands over to the download manager's video tab
        waitFor { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("tabPosition", 0))
    }

    @Test
    fun leavingDuringTheWaitOpensNothingLater() {
        val screen = acceptDownload("https://files.example/video/playlist.m3u8?from=left")
        screen.pause().stop().destroy()
        // what would crash the app on a phone reaches the main thread's handler
        var crash: Throwable? = null
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val end = System.currentTimeMillis() + 9000
            waitFor { System.currentTimeMillis() > end }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertNull(crash)
        assertNotEquals(DownloadActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity?.component?.className)
    }

    /** Types [link] on the m3u8 screen, presses download and watches the rewarded ad through. */
    private fun acceptDownload(link: String): ActivityController<M3U8DownloadActivity> {
        AdManage.getAdManage().setShowAd(true)
        val screen = Robolectric.buildActivity(M3U8DownloadActivity::class.java).setup()
        val activity = screen.get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<M3U8VideoUrlFramgnet>().single()
        page.mBinding.textVideoName.setText("直播回放")
        page.mBinding.textVideoLink.setText(link)
        page.mBinding.btnParse.performClick()

        // the rewarded ad gates the download; the ad screen reports its reward as it closes
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        val adIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val ad = Robolectric.buildActivity(Class.forName(adIntent.component!!.className) as Class<android.app.Activity>, adIntent).setup().get()
        waitFor { ad.isFinishing }
        shadowOf(activity).receiveResult(adIntent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        return screen
    }

    @Test
    fun videoOfALocalPageIsFoundInTheSniffingTab() {
        nightTime() // page parsing is open at night only
        val pageUrl = "https://pages.example/video.html"
        val activity = Robolectric.buildActivity(M3U8DownloadActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.mBinding.tabLayout.visibility)
        activity.mBinding.mViewPager.currentItem = 1
        val page = activity.supportFragmentManager.fragments.filterIsInstance<M3U8VideoParseFragment>().single()
        page.mBinding.textVideoLink.setText(pageUrl)
        page.mBinding.btnParse.performClick()
        val webView = page.mBinding.webview
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)

        // the host's WebView loads the page and asks the app about each resource it requests
        val html = URL(pageUrl).readText()
        val video = Regex("<video src=\"([^\"]+)\"").find(html)!!.groupValues[1]
        shadowOf(webView).webViewClient.shouldInterceptRequest(webView, request(video))
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, page.mBinding.videoLayout.visibility)
        assertEquals("下载", page.mBinding.btnParse.text.toString())
        assertEquals("加载视频中...", ShadowToast.getTextOfLatestToast())
    }

    /** Sets the device's clock zone so that it is 03:00 there now. */
    private fun nightTime() {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        var offset = (3 * 60 - (utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE)) + 1440) % 1440
        if (offset > 720) offset -= 1440
        val abs = Math.abs(offset)
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", if (offset < 0) "-" else "+", abs / 60, abs % 60)))
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
