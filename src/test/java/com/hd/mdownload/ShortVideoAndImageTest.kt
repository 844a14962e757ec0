package com.hd.mdownload

import android.Manifest
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Environment
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cydadex.ad.AdManage
import com.hd.common.dialog.AppLoadingDialog
import com.hd.mdownload.ui.shortimage.ShortImageParseActivityVid
import com.hd.mdownload.ui.shortvideo.ShortVideoDownloadActivity
import com.hd.mdownload.ui.shortvideo.ShortVideoParseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import stubserver.LocalServer
import testsupport.laidOut
import testsupport.waitFor
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ShortVideoAndImageTest {

    private val app = RuntimeEnvironment.getApplication()
    private val saveDir get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "HdDownload/files")

    @Before
    fun setUp() {
        LocalServer.ensureStarted()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun sharedLinkIsParsedAndItsVideoSaved() {
        AdManage.getAdManage().setShowAd(false)
        val parse = Robolectric.buildActivity(ShortVideoParseActivity::class.java, sharedText("小猫学走路 #萌宠 https://pages.example/share.html 复制此链接，打开App查看"))
            .setup().get()
        waitFor { parse.mBinding.btnSave.isEnabled }

        parse.mBinding.btnSave.performClick()
        waitFor { parse.isFinishing }
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        val saved = saveDir.listFiles()!!.single { it.name.endsWith(".mp4") }
        assertArrayEquals(URL("https://files.example/video/sample.mp4").readBytes(), saved.readBytes())
        assertTrue(saved.path in ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imagesOfAPostAreSavedToTheGallery() {
        val images = listOf("photo1.jpg", "photo2.jpg", "photo3.jpg").map { "https://files.example/images/$it" }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShortImageParseActivityVid.start(caller, images.joinToString(",", "[", "]") { "\"$it\"" })
        val screen = Robolectric.buildActivity(ShortImageParseActivityVid::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        assertEquals(images, screen.adapter.mData)
        val cell = screen.mBinding.mListView.laidOut().getChildAt(0)
        assertTrue(cell.height > 0)
        waitFor { cell.findViewById<ImageView>(R.id.imageCover).drawable != null }

        screen.mBinding.btnSave.performClick()
        waitFor { latestDialog() !== AppLoadingDialog.progressDialog }
        val saved = saveDir.listFiles()!!.filter { it.name.endsWith(".jpg") }
        assertEquals(3, saved.size)
        saved.forEach { f -> f.readBytes().let { assertEquals(320, BitmapFactory.decodeByteArray(it, 0, it.size).width) } }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(saved.map { it.path }))
        clickDialog(DialogInterface.BUTTON_NEGATIVE) // 取消
        assertTrue(screen.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageThatCannotBeFetchedIsReportedAsNotSaved() {
        val images = listOf("photo1.jpg", "missing.jpg").map { "https://files.example/images/$it" }
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShortImageParseActivityVid.start(caller, images.joinToString(",", "[", "]") { "\"$it\"" })
        val screen = Robolectric.buildActivity(ShortImageParseActivityVid::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        screen.mBinding.btnSave.performClick()
        waitFor { !AppLoadingDialog.progressDialog!!.isShowing }
        assertEquals("有1张图片保存失败!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkIsTakenFromShareText() {
        assertEquals(
            "https://v.example.com/s/AbC12-x/?t=1&u=2",
            linkOf("8.92 复制打开，看看【小林的作品】海边日落 https://v.example.com/s/AbC12-x/?t=1&u=2 复制此链接")
        )
        assertEquals("https://pages.example/share.html", linkOf("https://pages.example/share.html"))
        assertEquals("http://a.example/x", linkOf("看这个http://a.example/x"))

        assertNull(linkOf("没有链接的文字"))
        assertEquals("地址不正确!", ShadowToast.getTextOfLatestToast())
        assertNull(linkOf(""))
    }

    /** Pastes [text] on the short-video screen and presses parse; the parse screen it opens. */
    private fun sharedText(text: String) = Robolectric.buildActivity(ShortVideoDownloadActivity::class.java).setup().get().run {
        mBinding.textVideoLink.setText(text)
        mBinding.btnParse.performClick()
        shadowOf(this).nextStartedActivity
    }

    /** The link the parse screen is asked to parse, or null when none is opened. */
    private fun linkOf(text: String) = sharedText(text)?.getStringExtra("link")?.substringAfter("&url=")
}
