/*
 * When the video dialog's confirm button is tapped, asks for the given permissions. A
 * VideoPermissionCallback then handles the result for this url.
 */
package com.hd.web.ui.browser

import android.app.Activity
import android.content.DialogInterface
import com.hjq.permissions.XXPermissions

class ConfirmVideoPermissionListener(private val activity: Activity,
                                   private val per: Array<String>,
                                   private val fragment: BrowserTabFragment,
                                   private val url: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The whole array is spread into the request, and the same array goes to the callback for
        // its bookkeeping.
        XXPermissions.with(activity).permission(*per)
                .request(VideoPermissionCallback(activity, per, fragment, url))
    }

}
