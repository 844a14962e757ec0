/*
 * Collects a video name and an M3U8 link, checks them, and can first pass through a reward ad. It
 * then makes sure storage write permission is held and asks the view model to start the download.
 * If a new task starts, a loading dialog stays up for a fixed wait, then DownloadActivity opens
 * and the host activity closes. Control runs from the click listener, through the ad launcher when
 * ads are on, to downloadPrepare and then download. The inputs are read again in download rather
 * than passed along, so any edits made meanwhile are used.
 */
package com.hd.mdownload.ui.download.msub.fragment.like

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.hd.common.base.BaseMvvmFragment
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.StringUtils
import com.hd.mdownload.DownloadActivity
import com.hd.mdownload.databinding.FragmentMsubBinding
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import com.cydadex.ad.AdManage
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class M3U8VideoUrlFramgnet :
    BaseMvvmFragment<FragmentMsubBinding, M3U8VideoUrlViewModel>() {

    companion object {
        fun getNewFragment() = M3U8VideoUrlFramgnet()
    }

    override fun initViews() {

    }


    override fun setListener() {
        mBinding.btnParse.setOnClickListener(mClickListener)
    }

    /**
     * The checks run in order and stop at the first failure: empty name, then empty link, then
     * link format.
     */
    val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Only the name is trimmed. The link is checked exactly as typed.
            val videoName = mBinding.textVideoName.text.toString().trim()
            val videoLink = mBinding.textVideoLink.text.toString()
            if (videoName.isEmpty()){
                showToast("请输入视频名称")
                return
            }
            if (videoLink.isEmpty()){
                showToast("请输入下载地址")
                return
            }
            if (!URLUtil.isNetworkUrl(videoLink) || !videoLink.contains(".m3u8")){
                showToast("URL链接不正确")
                return
            }
            // With ads enabled, the download starts once the reward ad returns RESULT_OK
            if (AdManage.getAdManage().isShowAd()){
                loadRewardAd(launcher)
            }else{
                downloadPrepare()
            }
        }
    }

    /**
     * The launcher is registered in a field initializer, while the fragment is being constructed,
     * as the Activity Result API requires. Any result other than RESULT_OK leaves the download
     * unstarted.
     */
    val launcher: ActivityResultLauncher<Intent> = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            downloadPrepare()
        }
    }

    fun downloadPrepare(){
        val activity = requireActivity()
        val permissionWriteSdcard = PermissionConstant.PERMISSION_WRITE_SDCARD
        if (!PermissionsUtils.checkPermissions(activity, permissionWriteSdcard)) {
            // A true result for the first permission leads to a dialog that opens the permission
            // settings screen instead of requesting again. A false result requests the permission
            // at runtime.
            if (PermissionPrefs.PermissionValidation(
                    activity,
                    permissionWriteSdcard[0]
                )
            ) {
                // The message template gets the app's name filled in.
                val message = String
                    .format(
                        PermissionConstant.PERMISSION_WRITE_SDCARD_TASK_REFUSE_MESSAGE,
                        StringUtils.getAppName(activity.application)
                    )
                val alertDialog = AlertDialog.Builder(activity).create()
                alertDialog.setTitle("权限申请")
                alertDialog.setMessage(message)
                alertDialog.setCancelable(false)
                // This button only opens settings and never calls download, so after granting, the
                // user has to tap parse again.
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE, "去申请"
                ) { dialog, _ ->
                    XXPermissions.startPermissionActivity(
                        activity
                    )
                    dialog.dismiss()
                }
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE, "取消"
                ) { _, _ -> }
                alertDialog.show()
            } else {
                // This branch uses the androidx dialog with the platform button constants, which
                // works because both take their button values from DialogInterface.
                val alertDialog =
                    androidx.appcompat.app.AlertDialog.Builder(activity)
                        .create()
                alertDialog.setCancelable(false)
                alertDialog.setMessage(PermissionConstant.PERMISSION_WRITE_SDCARD_MESSAGE)
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE, "确定"
                ) { _, _ ->
                    XXPermissions.with(activity).permission(
                        *permissionWriteSdcard
                    )
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                // all is true only if every requested permission was granted. A
                                // partial grant is marked the same way as a denial.
                                if (all) {
                                   download()
                                } else {
                                    PermissionPrefs.markingPermissionApply(
                                        activity,
                                        permissionWriteSdcard[0]
                                    )
                                }
                            }

                            override fun onDenied(
                                permissions: MutableList<String>,
                                never: Boolean
                            ) {
                                // Marking the refusal means the next attempt can take the
                                // settings-screen branch above.
                                PermissionPrefs.markingPermissionApply(
                                    activity,
                                    permissionWriteSdcard[0]
                                )
                            }
                        })
                }
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE, "取消"
                ) { _, _ ->
                }
                alertDialog.show()
            }
        } else {
            download()
        }
    }

    private fun download(){
        val videoName = mBinding.textVideoName.text.toString().trim()
        val videoLink = mBinding.textVideoLink.text.toString()
        // The call returns false when a task for this link already exists. In that case no dialog
        // is shown and the screen stays open.
        if (mViewModel.downloadM3U8(videoName, videoLink)){
            AppLoadingDialog.show(requireContext(), "读取信息中,请稍等...")
            // The wait is tied to this fragment's lifecycle, so leaving the screen first cancels it.
            lifecycleScope.launch(Dispatchers.Main) {
                delayTime()
                AppLoadingDialog.dismiss()
                DownloadActivity.start(requireContext(), 1)
                // Finishing the host activity removes this screen, so back from the download list
                // does not return here.
                requireActivity().finish()
            }
        }
    }

    // Keeps the loading dialog up for a fixed time before opening the download list
    suspend fun delayTime() {
        // Waits 8000 ms (8 s). delay suspends rather than blocking, so the UI stays responsive
        // while the dialog shows.
        withContext(Dispatchers.IO) {
            delay(8000)
        }
    }

    override fun initData() {

    }
}
