/*
 * Bottom sheet that asks whether to download a file, showing its name and, when known, its size.
 * Each button reports the choice to the click callback, true for confirm and false for cancel,
 * then dismisses.
 */
package com.hd.web.ui.browser.dialog

import android.app.Activity
import com.hd.common.dialog.BaseBottomSheetDialog
import com.hd.common.utils.FileUtils
import com.hd.web.databinding.DialogDownloadBinding

class DownloadDialog(
    activity: Activity,
    val fileName: String,
    val url: String,
    contentLength: Long,
    val click: (Boolean) -> Unit
) :
    BaseBottomSheetDialog<DialogDownloadBinding>(
        activity
    ) {

    init {
        // Lengths of zero or less leave the size text unset.
        if (contentLength > 0) {
            binding.textDownloadFileSize.text = FileUtils.getFormatSize(contentLength)
        }
        binding.textDownloadName.text = fileName

        binding.textCancel.setOnClickListener {
            click(false)
            dismiss()
        }

        binding.textConfirm.setOnClickListener {
            click(true)
            dismiss()
        }

    }
}
