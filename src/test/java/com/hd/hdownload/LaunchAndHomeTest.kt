/*
 * Walks the launch screen and the home screen under Robolectric while the local stub server runs.
 * Launch checks use two helpers. privacyButton presses a button on the latest privacy dialog.
 * nextScreen advances the main looper's clock in 500 ms steps until the launch screen finishes,
 * then reports which screen it started. Privacy agreement and the ad config live in shared state:
 * the first test expects a launch that still shows the privacy dialog, and later launches in a
 * test see what earlier ones stored.
 */
package com.hd.hdownload

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cydadex.ad.AdManage
import com.hd.common.account.UserManage
import com.hd.hdownload.app.DownloadApplication
import com.hd.hdownload.launch.LaunchActivity
import com.hd.mdownload.DownloadActivity
import com.hd.mdownload.ui.download.classify.DownloadClassifyFileActivity
import com.hd.mdownload.ui.download.msub.M3U8DownloadActivity
import com.hd.mdownload.ui.shortvideo.ShortVideoDownloadActivity
import com.hd.web.ui.browser.BrowserActivity
import com.hd.web.ui.collect.CollectionActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.xiaowu.privacyagreement.PrivaceService
import com.xiaowu.privacyagreement.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.LocalServer
import testsupport.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchAndHomeTest {

    @Before
    fun startServer() {
        LocalServer.ensureStarted()
    }

    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    private fun privacyButton(which: Int) {
        // The cast fails if the newest dialog is anything but the privacy dialog.
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(which).performClick()
        // Idles so the button's effects, such as finishing the screen, have run before the caller
        // checks them.
        ShadowLooper.idleMainLooper()
    }

    /** Runs the launch screen's delays until it starts the next screen. */
    private fun nextScreen(launch: LaunchActivity): String {
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            launch.isFinishing
        }
        // Pops the started intent, so each call reads only what this launch started.
        return shadowOf(launch).nextStartedActivity.component!!.className
    }

    @Test
    fun firstLaunchAsksForPrivacyThenOpensHome() {
        val declined = launch()
        privacyButton(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(declined.isFinishing)
        // Declining leaves no agreement stored.
        assertFalse(PrivaceService.isTrigger(declined))

        val agreed = launch()
        privacyButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(PrivaceService.isTrigger(agreed))
        assertEquals(MainActivity::class.java.name, nextScreen(agreed))
        // Agreeing also starts ad setup, which is awaited here before the next launch.
        waitFor { AdManage.getAdManage().isInitAdSuccess }

        val dialogsBefore = ShadowDialog.getShownDialogs().size
        val later = launch()
        // With agreement stored, a launch shows no further dialog.
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
        assertEquals(MainActivity::class.java.name, nextScreen(later))
    }

    @Test
    fun splashAdFollowsTheConfigSwitches() {
        PrivaceService.triggerPrivace(RuntimeEnvironment.getApplication())
        val before = AdManage.getAdManage().configAd
        DownloadApplication.mDownloadApplication!!.argeePrivate()
        // The config object is replaced when the load finishes, so a changed reference marks that
        // point.
        waitFor { AdManage.getAdManage().configAd !== before }
        val withAd = launch()
        assertTrue(AdManage.getAdManage().configAd.isOpenSplash)
        assertEquals(MainActivity::class.java.name, nextScreen(withAd))
        // With the splash switch on, the ad container has been filled before home opens.
        assertTrue(withAd.mBinding.linearAdSplash.childCount > 0)

        AdManage.getAdManage().configAd.isOpenSplash = false
        val withoutAd = launch()
        assertEquals(MainActivity::class.java.name, nextScreen(withoutAd))
        assertEquals(0, withoutAd.mBinding.linearAdSplash.childCount)

        // Backing out of the launch screen at once opens nothing later.
        val left = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        left.pause().stop().destroy()
        // Five seconds of looper time pass after the screen is destroyed, yet no intent is queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(null, shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun homeEntriesOpenTheirScreens() {
        // Media permissions are granted before the home screen is built. Each entry below is
        // expected to start its screen straight from the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        val b = home.mBinding
        val entries = mapOf(
            b.linearMenuCollection to CollectionActivity::class.java,
            b.linearMenuM3u8 to M3U8DownloadActivity::class.java,
            b.linearMenuWeb to BrowserActivity::class.java,
            b.linearMenuShortVideo to ShortVideoDownloadActivity::class.java,
            b.linearMenuCompress to PictureSelectorSupporterActivity::class.java,
            b.linearMenuDownload to DownloadActivity::class.java,
            b.linearMenuMy to PersonCenterActivity::class.java,
            b.textLocalVideo to DownloadClassifyFileActivity::class.java,
            b.imageVip to PayActivity::class.java,
        )
        for ((entry, screen) in entries) {
            // PictureSelector ignores a tap within 800 ms of the device's start
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            entry.performClick()
            ShadowLooper.idleMainLooper()
            // nextStartedActivity pops each intent, so each check sees only this tap's screen.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }

        // The VIP badge shows for a VIP user.
        assertEquals(View.GONE, b.imageVip.visibility)
        UserManage.getInstance().superVip()
        // The badge state is read again on resume, hence the pause and resume after each change.
        controller.pause().resume()
        assertEquals(View.VISIBLE, b.imageVip.visibility)
        // ... and goes once the user is no longer VIP.
        UserManage.getInstance().superVip(0, false)
        controller.pause().resume()
        assertEquals(View.GONE, b.imageVip.visibility)

        // Back twice to leave.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // The second press comes with no looper time passed since the first.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertTrue(home.isFinishing)
    }
}
