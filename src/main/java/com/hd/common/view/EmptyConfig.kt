/*
 * Hint text and drawable id for EmptyLayout.showHint, built only through createNewInstance, which
 * Java callers reach as a static method.
 */
package com.hd.common.view

import androidx.annotation.DrawableRes

/**
 *  空数据提示配置：文字与图标
 */
class EmptyConfig private constructor(val text: String, @DrawableRes val icon: Int) {
    companion object {
        @JvmStatic
        fun createNewInstance(text: String, @DrawableRes icon: Int) = EmptyConfig(text, icon)
    }
}
