/*
 * Shows a short toast from a Context or a Fragment; the Fragment forms do nothing while the
 * fragment has no context, and the extension forms carry the JVM name showToastOn.
 */
package com.litu.common.utils

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 *  Toast 提示
 */
fun showToast(context: Context, msg: String) {
    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
}

fun showToast(fragment: Fragment, msg: String) {
    fragment.context?.let { showToast(it, msg) }
}

@JvmName("showToastOn")
fun Context.showToast(msg: String) = showToast(this, msg)

@JvmName("showToastOn")
fun Fragment.showToast(msg: String) = showToast(this, msg)
