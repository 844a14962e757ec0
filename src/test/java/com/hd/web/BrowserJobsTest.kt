/*
 * Drives the browser screen end to end under Robolectric: each test opens BrowserActivity through
 * its start helper, plays the WebView's part by calling the fragment's WebViewClient and
 * ChromeClient hooks directly, then checks what the app loaded, stored in the Room database or
 * queued for download. Work the app runs on background threads is awaited with waitFor, which
 * keeps idling the main looper until a condition holds, and every database read goes through io. A
 * local stub server is started and storage permission granted before each test, and cleanUp
 * removes the playlist's download task and empties both tables, so the tests do not depend on
 * their order.
 */
package com.hd.web

import android.app.AppOpsManager
import android.app.Application
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydadex.ad.AdManage
import com.cydadex.ad.gdt.GdtRewardVideoActivity
import com.hd.arouter.HdArouter
import com.hd.common.utils.FileUtils
import com.hd.db.database.AppDatabase
import com.hd.db.model.collection.CollectionEntity
import com.hd.db.model.playrecord.PlayRecordEntity
import com.hd.download.M3U8FileDownloadManage
import com.hd.hdownload.app.DownloadApplication
import com.hd.web.ui.browser.BrowserActivity
import com.hd.web.ui.browser.BrowserTabFragment
import com.hd.web.ui.collect.CollectionActivity
import com.hd.web.ui.collect.fragment.collect.CollectionFragment
import com.hd.web.ui.video.VideoPlayerActivity
import com.lantarel.wu.permission.PermissionConstant
import com.xiaowu.privacyagreement.PrivaceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.LocalServer
import testsupport.row
import testsupport.waitFor
import java.io.File
import java.util.concurrent.Executors
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Also looked up on every use, against the current application, instead of being captured once
     * per instance.
     */
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun startServer() {
        // Called before each test; the page and file addresses the tests load are expected to be
        // answered by this local server.
        LocalServer.ensureStarted()
        // Grants each permission in PERMISSION_WRITE_SDCARD, spread into the varargs with *,
        // before any screen opens.
        shadowOf(app).grantPermissions(*PermissionConstant.PERMISSION_WRITE_SDCARD)
    }

    /** The database and the download list outlive each test in this JVM: leave them as found. */
    @After
    fun cleanUp() {
        // Removes the task by its playlist URL, so a later run of the video test cannot find it
        // already queued.
        M3U8FileDownloadManage.downloadManage.remove(PLAYLIST)
        // Both tables are emptied in one background task; the bookmark, play and clear-data tests
        // all leave or insert rows.
        io { db.collectionEntityDao().deleteAll(); db.playRecordEntityDao().deleteAll() }
    }

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Goes through BrowserActivity.start from a plain FragmentActivity so the real launch Intent,
     * extras included, is captured and replayed into a fully set-up BrowserActivity; the fragment
     * returned is the one it keeps in mBrowserTabFragment.
     */
    private fun openBrowser(url: String): BrowserTabFragment {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BrowserActivity.start(caller, url)
        // nextStartedActivity takes the recorded Intent off the shadow's queue, so a second call
        // would not return it again.
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get().mBrowserTabFragment
    }

    /** What the WebView reports while it shows a page (the host's part). */
    private fun pageShown(fragment: BrowserTabFragment, url: String, title: String) {
        val web = fragment.mBinding.webiew
        // Reported in the order of a real load: started, then title, then finished.
        fragment.mBrowserWebViewClient.onPageStarted(web, url, null)
        fragment.mBrowserChromeClient.onReceivedTitle(web, title)
        fragment.mBrowserWebViewClient.onPageFinished(web, url)
        // Runs whatever the callbacks posted to the main thread before the caller looks at the
        // result.
        ShadowLooper.idleMainLooper()
    }

    private fun chooseInLatestDialog(position: Int) {
        // Reads the most recent dialog, so it must follow directly after the action that opened
        // the list dialog.
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The position doubles as the item id handed to the click listener.
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        ShadowLooper.idleMainLooper()
    }

    /**
     * lastLoadedUrl is what the shadow WebView recorded from the latest loadUrl call, not a page
     * actually fetched.
     */
    private fun lastLoaded(fragment: BrowserTabFragment) = shadowOf(fragment.mBinding.webiew).lastLoadedUrl

    @Test
    fun typedAddressLoadsAndTypedWordSearches() {
        val fragment = openBrowser("https://pages.example/plain.html")
        // The start address is loaded exactly as given, https kept.
        assertEquals("https://pages.example/plain.html", lastLoaded(fragment))
        val bar = fragment.mBinding.textSearch

        // Focus first, as a user tapping the bar would; the search editor action then submits the
        // text.
        bar.requestFocus()
        bar.setText("pages.example/video.html")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("http://pages.example/video.html", lastLoaded(fragment))

        bar.requestFocus()
        bar.setText("视频下载")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Text that is not an address becomes a search with the text in the word parameter; only
        // the prefix is compared because more parameters follow the &.
        assertTrue(lastLoaded(fragment)!!.startsWith("https://www.baidu.com/from=844b/s?word=视频下载&"))
    }

    @Test
    fun suggestionsComeBackForAPrefixAndOneSearches() {
        val fragment = openBrowser("https://pages.example/plain.html")
        val list = fragment.mBinding.mAutomaticPromptList
        fragment.mBinding.textSearch.requestFocus()
        fragment.mBinding.textSearch.setText("视频")
        // Suggestions arrive off the main thread, so the test waits until the adapter has at least
        // one row.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // Compared as a whole list, so both the six entries and their order matter.
        assertEquals(listOf("视频下载", "视频下载器", "视频剪辑", "视频压缩", "视频转文字", "视频去水印"),
            fragment.mViewModel.searchResultList.value)
        // A RecyclerView creates no view holders until measured and laid out; without this the
        // lookup below gives null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Position 1 is the second suggestion, so the search that follows must carry that word.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(lastLoaded(fragment)!!.startsWith("https://www.baidu.com/from=844b/s?word=视频下载器&"))
    }

    @Test
    fun videoInPageTrafficPlaysIsRecordedAndDownloads() {
        val page = "https://pages.example/hls.html"
        // Cleared again at the start so a task left from an earlier run cannot satisfy the final
        // wait.
        M3U8FileDownloadManage.downloadManage.remove(PLAYLIST)
        // The privacy agreement is triggered and accepted and the ad manager's setup awaited
        // before the browser opens, since the download below goes through a rewarded ad.
        PrivaceService.triggerPrivace(app)
        DownloadApplication.mDownloadApplication!!.argeePrivate()
        waitFor { AdManage.getAdManage().isInitAdSuccess }
        val fragment = openBrowser(page)
        // The title given here is what the player title and the play record's name are checked
        // against.
        pageShown(fragment, page, "城市夜景直播回放")

        // the page's request for its playlist, on a WebView thread
        val request = object : WebResourceRequest {
            // Only the URL carries meaning; the other answers describe a plain subresource GET
            // with no redirect, gesture or headers.
            override fun getUrl() = Uri.parse(PLAYLIST)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Called from a new thread, as WebView calls it off the main thread; the app's reaction
        // reaches the UI only through the main looper, which waitFor keeps running.
        thread { fragment.mBrowserWebViewClient.shouldInterceptRequest(fragment.mBinding.webiew, request) }
        // True once the fragment has switched to its in-page player for the intercepted playlist.
        waitFor { fragment.isVideoPlayer }
        val player = fragment.webVideoPlayBinding!!
        val title = player.playerView.findViewById<TextView>(com.shuyu.gsyvideoplayer.R.id.title)
        assertEquals("城市夜景直播回放", title.text.toString())
        // The play record is written off the main thread; its likeUrl must be the page that asked
        // for the playlist, and its name the page title.
        waitFor { io { db.playRecordEntityDao().getAll() }.any { it.m3u8Url == PLAYLIST } }
        val record = io { db.playRecordEntityDao().getAll() }.first { it.m3u8Url == PLAYLIST }
        assertEquals(page, record.likeUrl)
        assertEquals("城市夜景直播回放", record.name)

        // download: a rewarded ad first, then the m3u8 download
        player.imageDownload.performClick()
        // Lets the click's dialog appear before the positive button is pressed.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val activity = fragment.requireActivity()
        // The ad screen was started for a result; its Intent is pulled from the shadow and the
        // activity run by the test itself.
        val adRequest = shadowOf(activity).nextStartedActivityForResult.intent
        val ad = Robolectric.buildActivity(GdtRewardVideoActivity::class.java, adRequest).setup().get()
        // The ad activity finishes by itself; its result code is then handed back to the browser
        // activity as Android would deliver it.
        waitFor { ad.isFinishing }
        shadowOf(activity).receiveResult(adRequest, shadowOf(ad).resultCode, null)
        // Passes only once the download manager holds a task keyed by the playlist URL.
        waitFor { M3U8FileDownloadManage.downloadManage.isDownloadTaskExists(PLAYLIST) }
    }

    @Test
    fun fileThePageOffersIsDownloadedAndDownloadedAgain() {
        val fragment = openBrowser("https://pages.example/download.html")
        pageShown(fragment, "https://pages.example/download.html", "文件下载")
        val url = "https://files.example/docs/guide.txt"
        // The expected content is read from the stub server's data directory.
        val text = File("stubs/server/data/files/docs/guide.txt").readText()
        // The returned value is used as the saved file's own path, not as a folder.
        val saved = File(FileUtils.getFileSaveDir("guide.txt")!!)
        // Deleted first, so the first offer finds no file and shows the download sheet rather than
        // the replace choice.
        saved.delete()
        // Plays the page offering the file through the download listener the app registered on the
        // WebView, with a Content-Disposition filename and the text's length.
        val offer = { shadowOf(fragment.mBinding.webiew).downloadListener
            .onDownloadStart(url, "Mozilla/5.0", "attachment; filename=\"guide.txt\"", "text/plain", text.length.toLong())
            ShadowLooper.idleMainLooper() }

        offer()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("guide.txt", sheet.findViewById<TextView>(R.id.textDownloadName).text.toString())
        // The size shown is the offered length as formatted by FileUtils.getFormatSize.
        assertEquals(FileUtils.getFormatSize(text.length.toLong()),
            sheet.findViewById<TextView>(R.id.textDownloadFileSize).text.toString())
        sheet.findViewById<TextView>(R.id.textConfirm).performClick()
        // Waits for both existence and matching content, so a partly written file does not pass.
        waitFor { saved.exists() && saved.readText() == text }

        // offered again: the file is there, so "重新下载" replaces it
        saved.writeText("stale")
        // The second offer runs with an external storage directory present and the
        // manage-external-storage op allowed for this app.
        ShadowEnvironment.addExternalDir("sdcard")
        app.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // This time the file exists, so a list dialog opens instead of the sheet, and item 0 is
        // chosen.
        offer()
        chooseInLatestDialog(0)
        // Content back to the source text proves the stale content was overwritten.
        waitFor { saved.exists() && saved.readText() == text }
    }

    @Test
    fun bookmarkShowsInCollectionsOpensAndIsDeleted() {
        val page = "https://pages.example/gallery.html"
        val fragment = openBrowser(page)
        pageShown(fragment, page, "图片集")
        // Opens the more menu; item 2 of its list adds a bookmark for the shown page.
        fragment.mBinding.layoutMore.performClick()
        chooseInLatestDialog(2)
        // The bookmark is saved off the main thread under the shown page's URL.
        waitFor { io { db.collectionEntityDao().getAll() }.any { it.urlStr == page } }

        // The collections screen is started from the bottom menu and then run from the recorded
        // Intent.
        fragment.webBottomMenuBinding.menuCollect.performClick()
        val collections = Robolectric.buildActivity(CollectionActivity::class.java,
            shadowOf(fragment.requireActivity()).nextStartedActivity).setup().get()
        // single fails unless exactly one CollectionFragment is attached.
        val list = collections.supportFragmentManager.fragments.filterIsInstance<CollectionFragment>()
            .single().mBinding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // row lays the list out 1080 by 20000 so every row exists, then picks the first one
        // showing the page title.
        val row = list.row("图片集")
        val name = row.findViewById<TextView>(R.id.textName)
        // The name must have real width and no ellipsis on its first line, so the title is shown
        // in full.
        assertTrue(name.width > 0 && name.layout.getEllipsisCount(0) == 0)

        row.performClick()
        // Tapping the row starts an activity whose url extra is the bookmarked page.
        assertEquals(page, shadowOf(collections).nextStartedActivity.getStringExtra("url"))

        // The row's more icon opens a list whose item 0 deletes the bookmark.
        row.findViewById<android.view.View>(R.id.imageMore).performClick()
        chooseInLatestDialog(0)
        waitFor { io { db.collectionEntityDao().getAll() }.none { it.urlStr == page } }
    }

    @Test
    fun pageBookmarkedOrDownloadedFromBeforeItsTitleIsNamedByItsAddress() {
        val page = "https://pages.example/download.html"
        val fragment = openBrowser(page)
        // Only onPageStarted is reported, so no title has arrived yet.
        fragment.mBrowserWebViewClient.onPageStarted(fragment.mBinding.webiew, page, null)
        ShadowLooper.idleMainLooper()
        fragment.mBinding.layoutMore.performClick()
        chooseInLatestDialog(2)
        // Without a title, the bookmark's name must fall back to the page URL itself.
        waitFor { io { db.collectionEntityDao().getAll() }.any { it.urlStr == page && it.name == page } }

        val saved = File(FileUtils.getFileSaveDir("guide.txt")!!)
        saved.delete()
        // The same offer made before any title still has to reach the download sheet; here the
        // length is the file's byte length.
        shadowOf(fragment.mBinding.webiew).downloadListener.onDownloadStart("https://files.example/docs/guide.txt",
            "Mozilla/5.0", "attachment; filename=\"guide.txt\"", "text/plain", File("stubs/server/data/files/docs/guide.txt").length())
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textConfirm).performClick()
        // Only existence is checked in this test, not content.
        waitFor { saved.exists() }
    }

    @Test
    fun recreatedScreenKeepsOneBrowserAndEachFullScreenShowsOneView() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BrowserActivity.start(caller, "https://pages.example/plain.html")
        val controller = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        // recreate destroys and rebuilds the activity as on a configuration change; the restored
        // fragment must be reused instead of a second one being added.
        controller.recreate()
        val fragments = controller.get().supportFragmentManager.fragments.filterIsInstance<BrowserTabFragment>()
        // Exactly one BrowserTabFragment, and it is the one the activity holds.
        assertEquals(listOf(controller.get().mBrowserTabFragment), fragments)

        val chrome = fragments.single().mBrowserChromeClient
        // Shown and hidden twice: the second show proves the first view was removed on hide, since
        // the container must hold one child, not two.
        repeat(2) {
            chrome.onShowCustomView(android.view.View(app), null)
            ShadowLooper.idleMainLooper()
            assertEquals(1, fragments.single().mBinding.webCustomView.childCount)
            chrome.onHideCustomView()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun clearingDataEmptiesWhatItsSwitchesName() {
        io {
            // One bookmark and one play record are seeded so each switch has something to clear.
            db.collectionEntityDao().insert(CollectionEntity("https://pages.example/plain.html", "kept"))
            db.playRecordEntityDao().insert(PlayRecordEntity(PLAYLIST, "https://pages.example/hls.html", "played"))
        }
        // Counted after seeding, to compare once clearing is done.
        val bookmarks = io { db.collectionEntityDao().getAll() }.size
        CookieManager.getInstance().setCookie("https://pages.example", "seen=1")
        val fragment = openBrowser("https://pages.example/plain.html")

        fragment.webBottomMenuBinding.menuClearData.performClick()
        ShadowLooper.idleMainLooper()
        val popup = ShadowDialog.getLatestDialog()
        // defaults: bookmarks off, play records and cookies on
        assertEquals(listOf(false, true, true), listOf(R.id.switchCollectionClearData, R.id.switchPlayerClearData,
            R.id.switchCookiesClearData).map { popup.findViewById<SwitchCompat>(it).isChecked })
        // Confirms with the default switches unchanged.
        popup.findViewById<TextView>(R.id.btnClearData).performClick()

        // Play records are cleared off the main thread, hence the wait.
        waitFor { io { db.playRecordEntityDao().getAll() }.isEmpty() }
        // Bookmarks, whose switch was off, keep their count.
        assertEquals(bookmarks, io { db.collectionEntityDao().getAll() }.size)
        // The site's cookie is gone, getCookie giving null.
        assertNull(CookieManager.getInstance().getCookie("https://pages.example"))
    }

    @Test
    fun routerOpensThePlayerWithTheTitleGiven() {
        // Called with no activity at hand, so the started Intent is recorded on the application.
        HdArouter.toVideoPlayer(PLAYLIST, "城市夜景")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The title view is looked up by the player library's own layout id.
        val title = player.findViewById<TextView>(com.shuyu.gsyvideoplayer.R.id.title)
        assertEquals("城市夜景", title.text.toString())
    }

    private companion object {
        /**
         * Shared by the video, clear-data and router tests and by cleanUp, which removes its
         * download task.
         */
        const val PLAYLIST = "https://files.example/video/playlist.m3u8"
    }
}
