/*
 * Immutable value grouping a base host, a host and a path that may be null.
 */
package com.hd.web.ui.browser.global

data class ValidUrl(
    val baseHost: String,
    val host: String,
    val path: String?
)
