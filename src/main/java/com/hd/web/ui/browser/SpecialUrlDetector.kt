/*
 * Declares link classification. determineType maps a Uri to exactly one UrlType case: the object
 * cases carry nothing, and the class cases carry what a handler needs, such as the address, the
 * number or the intent to launch.
 */
package com.hd.web.ui.browser

import android.content.ComponentName
import android.content.Intent
import android.net.Uri

/**
 * 判断链接类型：网页、搜索词、邮件、电话、短信、应用链接
 */
interface SpecialUrlDetector {
    fun determineType(uri: Uri): UrlType

    sealed class UrlType {
        object Web : UrlType()
        object SearchQuery : UrlType()
        object Unknown : UrlType()
        class Email(val emailAddress: String) : UrlType()
        class Telephone(val telephoneNumber: String) : UrlType()
        class Sms(val telephoneNumber: String) : UrlType()
        /**
         * SpecialUrlDetectorImpl fills excludedComponents with the browser activities.
         */
        class AppLink(val appIntent: Intent, val excludedComponents: List<ComponentName>, val uriString: String) : UrlType()
        class NonHttpAppLink(val intent: Intent, val fallbackUrl: String?) : UrlType()
    }
}
