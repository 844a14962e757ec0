package com.hd.common.app

import android.app.Application
import com.cydadex.ad.utils.DateUtils

/**
 * Must be assigned before first read, otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
lateinit var application: Application

/**
 *   时间段-是否开启M3u8解析
 */
private val WAN_JIAN_TIME: String = "22:30-23:58"
/**
 * Both windows use the "HH:mm-HH:mm" form, so any parser of them depends on it.
 */
private val ZAO_JIAN_TIME: String = "00:10-08:30"
/**
 * M3u8解析只在上面两个时间段内开启
 */
fun isOpenM3u8Parse(): Boolean = DateUtils.checkTime(WAN_JIAN_TIME) || DateUtils.checkTime(ZAO_JIAN_TIME)
fun getWAN_JIAN_TIME(): String {
    return WAN_JIAN_TIME
}

fun getZAO_JIAN_TIME(): String {
    return ZAO_JIAN_TIME
}

/**
 * The same [application], for the callers that import it as a function.
 */
@JvmName("requireApplication")
fun getApplication(): Application = application
