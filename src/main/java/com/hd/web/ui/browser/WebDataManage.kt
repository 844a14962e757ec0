/*
 * Singleton that keeps the clear-data dialog's switch states as booleans in a private
 * SharedPreferences file, which is opened lazily on first use.
 */
package com.hd.web.ui.browser

import android.content.Context
import com.hd.common.app.application

/**
 * 清除数据弹窗各开关的保存状态
 */
class WebDataManage private constructor() {

    private val preferences by lazy { application.getSharedPreferences(WEB_DATA_CLEAR, Context.MODE_PRIVATE) }

    fun setClearRecrod(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply()
    }

    fun isClearRecrod(key: String, default: Boolean): Boolean {
        // Returns the caller's default until the key has been saved once.
        return preferences.getBoolean(key, default)
    }

    companion object {
        private const val WEB_DATA_CLEAR = "web_data_clear"
        val webDataManage: WebDataManage by lazy { WebDataManage() }
    }
}
