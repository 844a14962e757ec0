/*
 * Reads an APK file through PackageManager without installing it, and returns its icon and label
 * in a two-slot array paired with a success flag. The flag is false and both slots stay null when
 * the archive can't be parsed.
 */
package com.hd.common.utils

import android.content.Context
import android.content.pm.PackageManager

object AppUtils {

    /**
     * 获取apk的图标
     * */
    fun apkIconInfo(absPath: String, context: Context): Pair<Array<Any?>, Boolean> {
        val iconAndLabel = Array<Any?>(2) { null }
        val pm = context.packageManager
        val packageArchiveInfo = pm.getPackageArchiveInfo(
            absPath,
            PackageManager.GET_ACTIVITIES
        )
        val result: Boolean
        if (packageArchiveInfo != null) {
            val appInfo = packageArchiveInfo.applicationInfo
            // Pointing both source paths at the archive lets getApplicationIcon and
            // getApplicationLabel load resources from the file rather than from an installed
            // package.
            appInfo.sourceDir = absPath
            appInfo.publicSourceDir = absPath
            val appIcon = pm.getApplicationIcon(appInfo)
            val appName = pm.getApplicationLabel(appInfo).toString()
            iconAndLabel[0] = appIcon
            iconAndLabel[1] = appName
            result = true
        } else {
            result = false
        }
        return iconAndLabel to result
    }
}
