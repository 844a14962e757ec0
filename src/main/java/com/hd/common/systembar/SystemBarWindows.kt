/*
 * Turns system bar insets into view padding through an inset listener, and only on API 35 and
 * above. Setting a listener replaces the one set before, so the last of these calls on a view
 * decides its padding.
 */
package com.hd.common.systembar

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 给视图添加系统栏上下内边距
 */
fun View.viewCompatSystemBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
        this.apply {
            fitsSystemWindows = true
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Side padding is forced to zero, so top 63 and bottom 48 insets give padding (0,
                // 63, 0, 48).
                v.setPadding(0, innerInsets.top, 0, innerInsets.bottom)
                insets
            }
        }
}

/**
 * 重置内边距
 */

fun View.resetViewCompatSystemBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
        this.apply {
            fitsSystemWindows = true
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                v.setPadding(0, 0, 0, 0)
                insets
            }
        }
}

/**
 * 给底部视图添加内边距
 */
fun View.viewCompatSystemBarBottom(fitSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
        this.apply {
            this.fitsSystemWindows = fitSystemWindows
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
                val innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, 0, 0, innerInsets.bottom)
                insets
            }
        }
}
