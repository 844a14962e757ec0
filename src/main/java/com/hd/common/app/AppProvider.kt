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
var isOpenM3u8Parse: Boolean = false

/**
 * 是否开启M3u8解析：已设为开启，或当前时间在开启的时间段内
 */
@JvmName("checkOpenM3u8Parse")
fun isOpenM3u8Parse(): Boolean =
    isOpenM3u8Parse || DateUtils.checkRangeTime(WAN_JIAN_TIME) || DateUtils.checkRangeTime(ZAO_JIAN_TIME)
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
