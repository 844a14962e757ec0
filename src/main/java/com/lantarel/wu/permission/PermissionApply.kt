/*
 * Wraps a permission request in a dialog. If every permission is already granted, the action runs
 * at once. Otherwise the saved refusal flag of the first permission decides the dialog: it either
 * sends the user to settings or explains the need and then requests. Any refusal is recorded
 * through PermissionPrefs, so the next call takes the settings path.
 */
package com.lantarel.wu.permission

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.hd.common.utils.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 *  权限申请流程：已授权直接执行；被拒绝过则引导去设置页；否则先说明再申请，拒绝时记录
 */
object PermissionApply {

    /**
     * @param message 申请前的说明
     * @param refuseMessage 被拒绝过时的提示，%s 为应用名称
     */
    fun applyPermission(
        activity: FragmentActivity, message: String, refuseMessage: String,
        permissions: Array<String>, onGranted: () -> Unit
    ) {
        if (PermissionsUtils.checkPermissions(activity, permissions)) {
            onGranted()
            return
        }
        // An empty array never reaches this line, because checkPermissions returns true for it.
        val permission = permissions[0]
        val dialog = AlertDialog.Builder(activity).create()
        // Back presses and taps outside do not close the dialog; only its buttons do.
        dialog.setCancelable(false)
        if (PermissionPrefs.PermissionValidation(activity, permission)) {
            dialog.setTitle("权限申请")
            dialog.setMessage(String.format(refuseMessage, StringUtils.getAppName(activity.application)))
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去申请") { di: DialogInterface, _: Int ->
                XXPermissions.startPermissionActivity(activity)
                di.dismiss()
            }
        } else {
            dialog.setMessage(message)
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定") { _: DialogInterface?, _: Int ->
                XXPermissions.with(activity).permission(*permissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                            // onGranted runs only when every permission is granted, and a partial
                            // grant marks the first permission as refused.
                            if (allGranted) {
                                onGranted()
                            } else {
                                PermissionPrefs.markingPermissionApply(activity, permission)
                            }
                        }

                        override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                            // The first permission is marked whether or not the system will ask
                            // again.
                            PermissionPrefs.markingPermissionApply(activity, permission)
                        }
                    })
            }
        }
        // On both paths the negative button only closes the dialog.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消") { _: DialogInterface?, _: Int -> }
        dialog.show()
    }
}
