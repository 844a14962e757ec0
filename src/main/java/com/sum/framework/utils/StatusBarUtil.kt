/*
 * Sets up an activity's system bars through the AndroidX window compat APIs: one call hides the
 * status bar, the other sets both bar colours, icon contrast and whether content is inset.
 */
package com.sum.framework.utils

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 *  状态栏与导航栏
 */
object StatusBarUtil {

    /**
     * 全屏：隐藏状态栏
     */
    fun hideStateBar(activity: Activity) {
        // Only the status bar is hidden; the navigation bar stays as it was.
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * @param fitSystemWindows 内容是否避开系统栏
     * @param statusColor 状态栏颜色
     * @param navColor 导航栏颜色
     * @param darkIcons 是否使用深色图标（浅色背景时）
     */
    fun setupStatusBar(
        activity: Activity, fitSystemWindows: Boolean, @ColorRes statusColor: Int,
        @ColorRes navColor: Int, darkIcons: Boolean
    ) {
        val window = activity.window
        // Passing false lets content draw behind the bars, leaving insets to the layout.
        WindowCompat.setDecorFitsSystemWindows(window, fitSystemWindows)
        window.statusBarColor = ContextCompat.getColor(activity, statusColor)
        window.navigationBarColor = ContextCompat.getColor(activity, navColor)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // One flag drives both bars, so they always share icon contrast.
            isAppearanceLightStatusBars = darkIcons
            isAppearanceLightNavigationBars = darkIcons
        }
    }
}
