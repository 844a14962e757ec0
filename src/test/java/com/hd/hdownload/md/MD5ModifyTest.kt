/*
 * Opens the MD5 changing screen on a generated video under Robolectric. The first test checks that
 * saving gives the file a new MD5 and hands it, still decodable, to the player screen. The second
 * test checks the screen's video player controls. ShadowMediaPlayer supplies the duration through
 * a media info provider, and waitFor polls for the screen's background work.
 */
package com.hd.hdownload.md

import android.app.Activity
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.hd.common.R
import com.hd.common.utils.MD5Util
import com.hd.mdownload.ui.play.VideoEditorPlayerActivity
import com.hd.mdownload.ui.play.VideoEditorPlayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import testsupport.ffmpeg
import testsupport.makeVideo
import testsupport.waitFor
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MD5ModifyTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun md5OfTheVideoChangesAndItStaysPlayable() {
        val video = makeVideo(tmp.root)
        val before = MD5Util.getFileMD5(video)
        // Gives a 2000 ms duration with no preparation delay for the player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start only launches an intent from the host; that intent is popped and built into the
        // real screen.
        MD5ModifyActivity.start(host, video.path)
        val screen = Robolectric.buildActivity(MD5ModifyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { screen.mBinding.textFileMdCode.text.isNotEmpty() }
        assertEquals("MD5值:$before", screen.mBinding.textFileMdCode.text)

        screen.mBinding.btnSave.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The file has already been rewritten by the time the dialog appears, before its save
        // button is pressed.
        val after = MD5Util.getFileMD5(video)
        assertNotEquals(before, after)
        assertEquals("新MD5值：$after", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // 保存
        waitFor { screen.isFinishing }

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VideoEditorPlayerActivity::class.java.name, next.component!!.className)
        val saved = File(next.getParcelableExtra<VideoEditorPlayerData>("videoData")!!.filePath!!)
        // The saved copy replaces the source, which no longer exists under its old path.
        assertFalse(video.exists())
        assertEquals(after, MD5Util.getFileMD5(saved))
        // ffmpeg decodes every frame of the changed file
        ffmpeg("-i", saved.path, "-f", "null", "-")
    }

    @Test
    fun playerShowsHoursTogglesItsBarOnATapAndPlaysAgainAfterStop() {
        val video = makeVideo(tmp.root)
        // 75 × 60,000 ms is 4,500,000 ms, or one hour fifteen minutes, shown as 01:15:00.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(75 * 60_000, 0) }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MD5ModifyActivity.start(host, video.path)
        val screen = Robolectric.buildActivity(MD5ModifyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val player = screen.mBinding.mVideoView
        waitFor { player.isPlaying() }
        assertEquals("01:15:00", player.findViewById<TextView>(R.id.tv_total_time).text)

        val bar = player.findViewById<View>(R.id.control_layout)
        val surface = player.findViewById<View>(R.id.surface_view)
        // The bar is shown first so that the tap below toggles it off.
        player.showControls()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down followed by an up at the same point forms a tap on the surface.
            surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        assertEquals(View.GONE, bar.visibility)

        // shown again, the bar stays its full 3 s from then
        player.showControls()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        player.hideControls()
        player.showControls()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // At 4 s since the first show and 2 s since the second, the earlier timer no longer hides
        // the bar.
        assertEquals(View.VISIBLE, bar.visibility)

        player.stopPlay()
        // Starting again after stop must reach playing rather than stay stopped.
        player.startPlay()
        waitFor { player.isPlaying() }
    }
}
