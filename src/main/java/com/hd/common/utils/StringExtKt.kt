/*
 * Checks strings before wrapping them as FileName values, in a throwing form and a null-returning
 * form, and copies text to the clipboard through the application context.
 */
package com.hd.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.hd.common.app.getApplication

const val SEPARATOR = '/'

/**
 * Wraps this [String] into a [FileName].
 */
fun String.asFileName(): FileName {
    // Throws IllegalArgumentException for "", a NUL character or a '/'.
    require(isValidFileName(this))
    return FileName(this)
}

/**
 * Wraps this [String] into a [FileName].
 */
fun String.asFileNameOrNull(): FileName? {
    return if (isValidFileName(this)) FileName(this) else null
}

private fun isValidFileName(fileName: String): Boolean =
    fileName.isNotEmpty() && '\u0000' !in fileName && SEPARATOR !in fileName

/**
 * 复制文本
 */
fun copy(content: String?) {
    // Null or empty text leaves the clipboard unchanged; otherwise the text also serves as the
    // clip label.
    if (!TextUtils.isEmpty(content)) {
        (getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(content, content))
    }
}
