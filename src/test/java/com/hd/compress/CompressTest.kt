/*
 * Drives the video compression screens end to end on Robolectric, using a real clip made by ffmpeg
 * and measured by ffprobe. compress() opens the compress screen on the clip, picks a quality
 * button, presses the title bar's right action and returns the intent for the preview screen. The
 * tests check the output size, its bitrate per quality level, deletion from the preview, and the
 * failure message for a file that is not a video.
 */
package com.hd.compress

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.TextView
import com.hd.common.dialog.AppProgressDialog
import com.hd.common.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import testsupport.ffmpeg
import testsupport.makeVideo
import testsupport.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CompressTest {

    @get:Rule
    val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var source: File
    private var sourceBitrate = 0L

    @Before
    fun setUp() {
        // A fresh clip per test inside the temporary folder, which the rule removes afterwards.
        source = makeVideo(tmp.root)
        // what Android's retriever and player would read from the file
        sourceBitrate = ffprobe(source, "format=bit_rate").toLong()
        // The shadow retriever has no decoder, so it is given the bitrate ffprobe measured for
        // this path.
        ShadowMediaMetadataRetriever.addMetadata(source.path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "$sourceBitrate")
        // Every media player reports a 2000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun videoIsCompressedShownAndDeletedOnRequest() {
        val preview = Robolectric.buildActivity(CompressPreviewActivity::class.java, compress(R.id.btnCaoDiZhiLiang)).setup().get()
        val out = File(preview.videoPath)
        // The output must have content and be smaller than the source.
        assertTrue(out.length() in 1 until source.length())
        assertEquals(FileUtils.getFormatSize(out.length()), preview.mBinding.textFileSize.text)
        assertTrue(preview.mBinding.preview.isInPlayingState)

        // the user has given the app all-files access to the storage
        ShadowEnvironment.addExternalDir("storage")
        // All-files access together with the external dir added above lets the delete reach the
        // file.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        preview.mBinding.btnDel.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the confirm button before the file is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(out.exists())
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertTrue(preview.isFinishing)
    }

    @Test
    fun qualityLevelsGiveTheSourceBitrateDividedByTheirFactor() {
        // Each quality button maps to the divisor applied to the source bitrate.
        val levels = mapOf(R.id.btnGaoZhiLiang to 1.5, R.id.btnZhongZhiLiang to 2.2, R.id.btnDiZhiLiang to 3.0, R.id.btnCaoDiZhiLiang to 3.6)
        for ((button, factor) in levels) {
            val out = File(compress(button).getStringExtra("videoPath")!!)
            val bitrate = ffprobe(out, "stream=bit_rate", "-select_streams", "v:0").toDouble()
            // E.g. a 2,000,000 bps source with factor 2.2 asks for about 909,091 bps, and the
            // check below accepts 727,273 to 1,090,909.
            val asked = sourceBitrate / factor
            // the encoder keeps to the asked average bitrate within about a tenth on 4 s
            assertEquals("factor $factor", asked, bitrate, asked * 0.2)
        }
    }

    @Test
    fun unreadableVideoEndsInAFailureMessage() {
        source = tmp.newFile("broken.mp4").apply { writeText("not a video") }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CompressActivity.start(host, source.path)
        val screen = Robolectric.buildActivity(CompressActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.mBinding.mTitleBar.rightView.performClick()
        // Compression runs off the main thread, so the test polls up to 60 s for the toast.
        waitFor(60000) { ShadowToast.getTextOfLatestToast() == "压缩失败!" }
        // After the failure, the progress dialog must be closed and the screen left open.
        assertFalse(AppProgressDialog.progressDialog?.isShowing == true)
        assertFalse(screen.isFinishing)
    }

    /** Opens the compress screen on the picked source as MainActivity does, picks [quality], presses 压缩. */
    private fun compress(quality: Int): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CompressActivity.start(host, source.path)
        val screen = Robolectric.buildActivity(CompressActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The compress screen shows the source size formatted by the same helper.
        assertEquals(FileUtils.getFormatSize(source.length()), screen.mBinding.textFileSize.text)
        screen.findViewById<TextView>(quality).performClick()
        assertTrue(screen.findViewById<TextView>(quality).isSelected)
        screen.mBinding.mTitleBar.rightView.performClick()
        // The screen finishes after compression, and the intent it started must point to the
        // preview screen.
        waitFor(60000) { screen.isFinishing }
        return shadowOf(screen).nextStartedActivity.also {
            assertEquals(CompressPreviewActivity::class.java.name, it.component!!.className)
        }
    }

    /**
     * Extra options go before the entry list; csv=p=0 prints only the bare value, e.g. 1234567.
     */
    private fun ffprobe(file: File, entry: String, vararg more: String) =
        ffmpeg(*more, "-show_entries", entry, "-of", "csv=p=0", file.path, tool = "ffprobe")
}
