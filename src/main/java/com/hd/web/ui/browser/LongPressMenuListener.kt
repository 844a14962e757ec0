/*
 * Handles the long-press image menu: item 0 downloads the url as a JPEG, item 1 copies it and item
 * 2 shares it as text.
 */
package com.hd.web.ui.browser

import android.content.DialogInterface
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.copy

/**
 * 图片 菜单：下载 拷贝 分享
 */
class LongPressMenuListener(private val fragment: BrowserTabFragment, private val url: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Menu positions must match this order; any other index is ignored.
        when (which) {
            0 -> {
                //下载
                fragment.mViewModel.download(url, null, "image/jpeg")
                fragment.startDownloadAdmin()
            }
            1 -> {
                //复制
                copy(url)
            }
            2 -> {
                IntentUtils.shareText(fragment.requireContext(), url)
            }
        }
    }
}
