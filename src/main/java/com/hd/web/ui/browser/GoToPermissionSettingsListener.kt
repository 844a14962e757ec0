/*
 * Dialog button that opens the app's permission settings and then dismisses the dialog.
 */
package com.hd.web.ui.browser

import android.app.Activity
import android.content.DialogInterface
import com.hjq.permissions.XXPermissions

class GoToPermissionSettingsListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The settings screen is started before the dialog is dismissed.
        XXPermissions.startPermissionActivity(activity)
        dialog.dismiss()
    }
}
