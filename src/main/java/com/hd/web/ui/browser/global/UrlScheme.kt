/*
 * Holds the lowercase scheme names for HTTP and HTTPS as compile-time string constants.
 */
package com.hd.web.ui.browser.global

class UrlScheme {

    companion object {
        const val http = "http"
        const val https = "https"
    }

}
