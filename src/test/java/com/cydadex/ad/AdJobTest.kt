/*
 * Runs the ad layer on Robolectric against a local stub server. It covers fetching and applying
 * the served ad config, loading a banner and a rewarded screen, picking the rewarded screen by
 * platform, the init switch that turns ads off, the clock windows that gate ads, and the daily
 * click limit. The AdManage and AdClickManage singletons carry state between tests, which is why
 * one test saves and restores the platform it changes and others set isShowAd explicitly.
 */
package com.cydadex.ad

import android.app.Activity
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.cydadex.ad.click.AdClickManage
import com.cydadex.ad.gdt.GdtRewardVideoActivity
import com.cydadex.ad.utils.DateUtils
import com.hd.hdownload.app.DownloadApplication
import com.hd.mdownload.ui.download.msub.M3U8DownloadActivity
import com.hd.mdownload.ui.download.msub.fragment.like.M3U8VideoUrlFramgnet
import com.xiaowu.privacyagreement.PrivaceService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.LocalServer
import testsupport.waitFor
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AdJobTest {

    @Before
    fun startServer() {
        // Brings the stub server up before each test, so config requests have something to answer.
        LocalServer.ensureStarted()
    }

    @Test
    fun servedConfigDecidesBannerAndRewardedAd() {
        val app = RuntimeEnvironment.getApplication()
        // Consent is stored and the application told of the agreement before init is awaited; the
        // wait polls until init reports success.
        PrivaceService.triggerPrivace(app)
        DownloadApplication.mDownloadApplication!!.argeePrivate()
        waitFor { AdManage.getAdManage().isInitAdSuccess }

        val config = AdManage.getAdManage().configAd
        assertTrue(AdManage.getAdManage().isShowAd)
        assertTrue(config.isOpenBanner)
        // These values are what the stub server serves, so changing its config changes these
        // expectations.
        assertEquals(2, config.adPlatform)
        assertFalse(config.isApplyApp)
        assertEquals(1990, config.vipPrice)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        BannerManage(activity, container).load()
        // The banner counts as loaded once it adds a view to the container.
        waitFor { container.childCount > 0 }

        RewardVideoActivity.start(activity, 103)
        // The rewarded screen is started for a result, and with platform 2 its target is
        // GdtRewardVideoActivity.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GdtRewardVideoActivity::class.java.name, intent.component!!.className)
        val reward = Robolectric.buildActivity(GdtRewardVideoActivity::class.java, intent).setup().get()
        waitFor { reward.isFinishing }
        // The rewarded screen closes by itself and reports RESULT_OK to its starter.
        assertEquals(Activity.RESULT_OK, shadowOf(reward).resultCode)
    }

    @Test
    fun rewardScreenFollowsThePlatformAndNoneStartsWithoutOne() {
        // Makes Robolectric reject starting any activity the manifest does not declare, so a wrong
        // target fails loudly.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        AdManage.getAdManage().setShowAd(true)
        val activity = Robolectric.buildActivity(M3U8DownloadActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<M3U8VideoUrlFramgnet>().single()
        val config = AdManage.getAdManage().configAd
        val platform = config.adPlatform
        // The config object is shared, so the original platform is kept and put back at the end.
        config.adPlatform = 2
        RewardVideoActivity.start(page, 103)
        assertEquals(GdtRewardVideoActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // platform 1 has no reward screen: nothing starts, from an activity, a fragment or the ad dialog
        config.adPlatform = 1
        RewardVideoActivity.start(activity, 103)
        RewardVideoActivity.start(page, 103)
        page.loadRewardAd(page.launcher)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        config.adPlatform = platform
    }

    @Test
    fun paidUserGetsNoAds() {
        AdManage.getAdManage().init(RuntimeEnvironment.getApplication(), true)
        // With true as the second init argument, ad display is switched off.
        assertFalse(AdManage.getAdManage().isShowAd)
    }

    @Test
    fun adTimeWindowsFollowTheClock() {
        // hhmm gives the wall-clock HH:mm at an offset from now, e.g. at 10:00, hhmm(-30) is 09:30
        // and hhmm(60) is 11:00.
        val now = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        fun hhmm(offsetMinutes: Int) = Calendar.getInstance().apply {
            timeInMillis = now.timeInMillis + offsetMinutes * 60_000L
        }.let { String.format("%02d:%02d", it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) }

        assertTrue(DateUtils.checkTime("${hhmm(-30)}-${hhmm(30)}"))
        assertFalse(DateUtils.checkTime("${hhmm(60)}-${hhmm(120)}"))
        // A window that starts and ends at the same minute holds no time.
        assertFalse(DateUtils.checkTime("${hhmm(0)}-${hhmm(0)}"))
        // a window across midnight also holds the hours after it
        assertTrue(DateUtils.checkTime("${hhmm(60)}-${hhmm(30)}"))
        // checkRangeTime agrees with checkTime on a window whose start is after its end, e.g.
        // 11:00-10:30 at 10:00.
        assertTrue(DateUtils.checkRangeTime("${hhmm(60)}-${hhmm(30)}"))
        // compareDate returns true for a date long past and false for one far ahead.
        assertTrue(DateUtils.compareDate("2000-01-01", "yyyy-MM-dd"))
        assertFalse(DateUtils.compareDate("2999-01-01", "yyyy-MM-dd"))
    }

    @Test
    fun fourClicksADayStopTheAds() {
        val app = RuntimeEnvironment.getApplication()
        val clicks = AdClickManage.getAdClickManage()
        AdManage.getAdManage().setShowAd(true)
        assertTrue(clicks.isRewardVideoClickAd(app))
        var count = 0
        // Adds clicks until isRewardVideoClickAd turns false; check stops the loop with an
        // exception past four.
        while (clicks.isRewardVideoClickAd(app)) {
            clicks.addClickCount(app)
            count++
            check(count <= 4)
        }
        assertEquals(4, count)
        // Reaching the limit also turns isShowAd off.
        assertFalse(AdManage.getAdManage().isShowAd)
    }
}
