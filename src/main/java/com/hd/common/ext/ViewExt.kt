/*
 * View helpers for layout sizes, click listeners with optional throttling, visibility and the soft
 * keyboard. The throttle keeps its last-fire time in a view tag, so each view throttles on its
 * own.
 */
package com.hd.common.ext

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.Px
import androidx.core.content.getSystemService
import com.hd.common.R
import com.hd.common.app.application

fun setWidth(view: View, @Px width: Int) {
    // A view with no layoutParams yet, such as one not added to a parent, is left unchanged.
    // Reassigning the params makes the view lay out again.
    val layoutParams = view.layoutParams ?: return
    layoutParams.width = width
    view.layoutParams = layoutParams
}

fun setHeight(view: View, @Px height: Int) {
    val layoutParams = view.layoutParams ?: return
    layoutParams.height = height
    view.layoutParams = layoutParams
}

fun View.longClick(action: (View) -> Boolean) {
    setOnLongClickListener { view -> action(view) }
}

fun View.onClick(action: (View) -> Unit) {
    setOnClickListener { view -> action(view) }
}

/**
 * A call with only a trailing lambda resolves to the overload above, which has no defaults.
 * Throttling applies only when wait is passed explicitly.
 */
fun View.onClick(wait: Int = 2000, action: (View) -> Unit) {
    setOnClickListener(throttleClick(wait, action))
}

fun throttleClick(wait: Int, action: (View) -> Unit) =
    View.OnClickListener { view ->
        val now = SystemClock.uptimeMillis()
        // A missing tag reads as 0, so the first click fires. Ignored clicks do not move the
        // timestamp. With wait 2000: a click at 10000 fires, one at 11500 is dropped (1500 is not
        // over 2000), and one at 12001 fires.
        val lastTime = view.getTag(R.id.click_time_stamp) as? Long ?: 0L
        if (now - lastTime > wait) {
            view.setTag(R.id.click_time_stamp, now)
            action(view)
        }
    }

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.showSoftInput() {
    application.getSystemService<InputMethodManager>()?.showSoftInput(this, 0)
}

fun View.hideSoftInput() {
    // HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
    application.getSystemService<InputMethodManager>()
        ?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun gone(vararg views: View) = views.forEach { it.gone() }

fun show(vararg views: View) = views.forEach { it.show() }

fun hideSoftInput(vararg views: View) = views.forEach { it.hideSoftInput() }
