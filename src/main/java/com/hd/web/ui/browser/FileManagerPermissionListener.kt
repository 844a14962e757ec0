/*
 * On confirm, sends the user from the fragment's activity to the system screen for full storage
 * access.
 */
package com.hd.web.ui.browser

import com.hd.common.utils.FileUtils
import com.lxj.xpopup.interfaces.OnConfirmListener

class FileManagerPermissionListener(private val fragment: BrowserTabFragment) : OnConfirmListener {
    override fun onConfirm() {
        FileUtils.intentExternalStorageManager(fragment.requireActivity(), 0)
    }

}
