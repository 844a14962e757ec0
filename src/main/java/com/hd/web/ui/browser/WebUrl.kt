/*
 * Wraps a URL string in a mutable parcelable value that a companion factory builds.
 */
package com.hd.web.ui.browser

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebUrl(var url: String) :
    Parcelable {

    companion object {

        fun createNewWeb(url: String): WebUrl {
            return WebUrl(url)
        }
    }
}
