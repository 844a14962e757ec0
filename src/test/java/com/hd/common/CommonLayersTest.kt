/*
 * Covers shared helpers on Robolectric: storing a user and VIP state in UserManage and reading
 * them back, month arithmetic for plan expiry, MIME lookup by extension, and the permission flow
 * from explanation to system request to settings page. The permission test runs three times
 * against one activity and depends on PermissionPrefs remembering the refusal between runs.
 */
package com.hd.common

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.cydadex.ad.utils.DateUtils
import com.hd.common.account.UserInfo
import com.hd.common.account.UserManage
import com.hd.common.utils.OpenFileUtil
import com.lantarel.wu.permission.PermissionApply
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CommonLayersTest {

    @Test
    fun userAndVipStateAreStoredAndReadBack() {
        val userManage = UserManage.getInstance()
        assertFalse(userManage.isLogin)
        assertFalse(userManage.isVipUser)
        // The argument is returned while no mode is stored; 101 is the no-VIP value that OrderData
        // also uses.
        assertEquals(101, userManage.getVipModel(101))

        userManage.superUser(UserInfo().apply {
            accountName = "name"
            headImage = "/head.jpg"
            weiXinOpenId = "openid-1"
        })
        // Mode 2 is the SVIP value in OrderData; from here on the stored mode is returned instead
        // of the default.
        userManage.superVip(2, true)

        assertTrue(userManage.isLogin)
        assertTrue(userManage.isVipUser)
        assertEquals(2, userManage.getVipModel(101))
        assertTrue(userManage.containsKey("user_pay_model"))
        assertEquals("openid-1", userManage.getUserInfo().weiXinOpenId)
    }

    @Test
    fun vipPlanExpiresAfterItsNaturalMonths() {
        // Adding a month to Jan 31 lands on the last day of February, the 29th in leap year 2024.
        assertEquals("2024-02-29", DateUtils.addPlusMonth("2024-01-31", 1))
        // Months roll into the next year: October plus 3 gives January.
        assertEquals("2025-01-15", DateUtils.addPlusMonth("2024-10-15", 3))
        assertEquals("2025-10-15", DateUtils.addPlusMonth("2024-10-15", 12))

        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Two months before today: more than one month has passed but fewer than three, while a
        // plan paid today has not passed one.
        val twoMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }
        val paid = format.format(twoMonthsAgo.time)
        assertTrue(DateUtils.isExceedOneNaturalMonth(paid, 1))
        assertFalse(DateUtils.isExceedOneNaturalMonth(paid, 3))
        assertFalse(DateUtils.isExceedOneNaturalMonth(format.format(Calendar.getInstance().time), 1))
    }

    @Test
    fun fileTypeComesFromTheLastDot() {
        // Only the text after the last dot counts, so the inner dots are ignored and .tar.gz is
        // read as gz.
        assertEquals("application/pdf", OpenFileUtil.getMIMEType("report.2024.12.pdf"))
        assertEquals("application/x-gzip", OpenFileUtil.getMIMEType(java.io.File("/sdcard/backup.tar.gz")))
        // With no dot, the lookup yields an empty string.
        assertEquals("", OpenFileUtil.getMIMEType("no extension"))
    }

    @Test
    fun refusedPermissionIsAskedOnceThenSentToSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val permissions = PermissionConstant.PERMISSION_WRITE_SDCARD
        var granted = 0
        // Each run asks with the same explanation and refusal texts, then idles the main looper so
        // posted dialogs and callbacks run.
        val apply = {
            PermissionApply.applyPermission(activity, "explain", "refused %s", permissions) { granted++ }
            ShadowLooper.idleMainLooper()
        }

        // First time: an explanation, then Android is asked; the user refuses.
        apply()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        // The refusal is now recorded for this permission.
        assertTrue(PermissionPrefs.PermissionValidation(activity, permissions[0]))
        assertEquals(0, granted)
        // Clears earlier starts so the next check sees only the settings intent.
        shadowOf(activity).clearNextStartedActivities()

        // Once refused: no new request, the user is sent to the app's settings page.
        apply()
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(activity).nextStartedActivity.action)

        // Granted in settings: the job runs at once.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        apply()
        // Once granted, the job runs without any dialog being confirmed.
        assertEquals(1, granted)
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
}
