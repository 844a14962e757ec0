/*
 * Shows one saved transcription record, passed in as a parcelable extra: its title, its text, a
 * cover image, and actions to play, copy or save the related video. initViews reads the record
 * from the intent. initData then fills the views, and setListener sends all four buttons to one
 * shared click listener, so initViews has to run before initData. The save action goes through a
 * storage-permission flow that ends in downloadVideo. That method downloads the parsed video URL
 * to a timestamped file and opens the editor player when it succeeds.
 */
package com.hd.mdownload.ui.audiototext.historydetail

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.view.View
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppProgressDialog
import com.cydadex.okhttp.download.DownloadManage
import com.hd.common.utils.AndroidUtil
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.common.utils.StringUtils
import com.hd.common.utils.copy
import com.hd.common.viewmodel.BaseViewModel
import com.hd.imagecoil.loadImg
import com.hd.mdownload.R
import com.hd.mdownload.databinding.ActivityExtractHandlerBinding
import com.hd.mdownload.enums.RecognizeType
import com.hd.mdownload.model.RecognizeItem
import com.hd.mdownload.ui.play.VideoEditorPlayerActivity
import com.hd.mdownload.ui.play.VideoEditorPlayerData
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lantarel.wu.permission.PermissionConstant
import com.lantarel.wu.permission.PermissionPrefs
import com.lantarel.wu.permission.PermissionsUtils
import com.litu.common.utils.showToast
import java.io.File

class LikeExtractRecordActivity : BaseMvvmActivity<ActivityExtractHandlerBinding, BaseViewModel>() {

    /**
     * Stays null until initViews reads the intent extra. Later uses go through safe calls, so a
     * missing extra only leaves the text views empty.
     */
    private var recordRecognize: RecognizeItem?=null

    companion object {
        @JvmStatic
        fun start(context: Context, recordRecognize:RecognizeItem) {
            val starter = Intent(context, LikeExtractRecordActivity::class.java)
                .putExtra("recordRecognize", recordRecognize)
            context.startActivity(starter)
        }
    }

    override fun initViews() {
        mBinding.mTitleBar.setTitle("文案记录")
        // On API 33 and up the typed getParcelableExtra overload is used, because older releases
        // only offer the untyped one.
        if (AndroidUtil.IsTIRAMISU()){
            recordRecognize = intent.getParcelableExtra("recordRecognize",RecognizeItem::class.java)
        }else{
            recordRecognize = intent.getParcelableExtra("recordRecognize")
        }
    }

    /**
     * A single listener dispatches by view id. Ids that are not listed fall through the when and
     * do nothing.
     */
    val mClickListener = View.OnClickListener { v: View? ->
        when (v?.id) {
            R.id.imagePlayVideo ->{
                // Online records play the parsed remote URL through IntentUtils. Any other type
                // opens the in-app editor player on the source video path, with an empty second
                // field.
                if (recordRecognize?.recognize_type == RecognizeType.online){
                    IntentUtils.playHttpVideo(application,recordRecognize?.recognize_parse_video_url)
                } else{
                    VideoEditorPlayerActivity.start(this, VideoEditorPlayerData(recordRecognize?.recognize_source_video_url, ""))
                }
            }
            R.id.btnCopyContent->{
                copy(recordRecognize?.recognize_content)
                showToast("已复制内容!")
            }
            R.id.textSaveVideo->{
                val permissions = arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val applyMessage = PermissionConstant.PERMISSION_SDCARD_WRITE_VIDEO_MESSAGE
                val refuseMessage = PermissionConstant.PERMISSION_SDCARD_TASK_REFUSE_MESSAGE
                // There are three branches. If the permission is already granted, the download
                // starts at once. If PermissionPrefs has recorded an earlier request, a dialog
                // offers the system permission settings page. Otherwise an explanation dialog
                // comes first, and only its positive button starts the runtime request.
                if (PermissionsUtils.checkPermissions(this, permissions)) {
                    downloadVideo()
                } else if (PermissionPrefs.PermissionValidation(this, permissions[0])) {
                    // Already asked before: send the user to the permission settings page
                    val dialog = AlertDialog.Builder(this).create()
                    dialog.setTitle("权限申请")
                    // refuseMessage is a format string, and its placeholder is filled with the app
                    // name.
                    dialog.setMessage(String.format(refuseMessage, StringUtils.getAppName(application)))
                    dialog.setCancelable(false)
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去申请") { dialogInterface, _ ->
                        XXPermissions.startPermissionActivity(this)
                        dialogInterface.dismiss()
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
                    dialog.show()
                } else {
                    val dialog = androidx.appcompat.app.AlertDialog.Builder(this).create()
                    dialog.setCancelable(false)
                    dialog.setMessage(applyMessage)
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定") { _, _ ->
                        XXPermissions.with(this)
                            .permission(*permissions)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissionList: MutableList<String>, allGranted: Boolean) {
                                    // allGranted is false when only part of the list was granted.
                                    // In that case, as in onDenied, the permission is marked as
                                    // already requested, so the next tap takes the settings-page
                                    // branch instead of asking again.
                                    if (allGranted) {
                                        downloadVideo()
                                    } else {
                                        PermissionPrefs.markingPermissionApply(this@LikeExtractRecordActivity, permissions[0])
                                    }
                                }

                                override fun onDenied(permissionList: MutableList<String>, doNotAskAgain: Boolean) {
                                    PermissionPrefs.markingPermissionApply(this@LikeExtractRecordActivity, permissions[0])
                                }
                            })
                    }
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> }
                    dialog.show()
                }
            }R.id.textCopyTitle->{
                copy(recordRecognize?.recognize_title)
                showToast("已复制标题!")
            }

        }
    }



    /**
     * All four buttons share mClickListener, and the title bar's left button closes the screen.
     */
    override fun setListener() {
        mBinding.btnCopyContent.setOnClickListener(mClickListener)
        mBinding.textSaveVideo.setOnClickListener(mClickListener)
        mBinding.textCopyTitle.setOnClickListener(mClickListener)
        mBinding.imagePlayVideo.setOnClickListener(mClickListener)

        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    override fun initData() {
        mBinding.textVideoText.text = recordRecognize?.recognize_content
        mBinding.textVideoTitle.text = recordRecognize?.recognize_title
        // Local records load the cover from the source video path and hide the play, save and
        // copy-title controls. Every other type loads video_conver_image_url as the cover and
        // keeps those controls visible.
        if (recordRecognize?.recognize_type == RecognizeType.local){
           mBinding.imageCover.loadImg(recordRecognize?.recognize_source_video_url!!)
            mBinding.imagePlayVideo.visibility=View.GONE
            mBinding.textSaveVideo.visibility=View.GONE
            mBinding.textCopyTitle.visibility=View.GONE
        }else{
            mBinding.imageCover.loadImg(recordRecognize?.video_conver_image_url!!)
        }

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    //下载视频，并跳转视频编辑页面
    private fun downloadVideo() {
        // The file name is the current epoch milliseconds plus ".mp4", so a clock reading of 1234
        // gives 1234.mp4, resolved through FileUtils.getVideoSaveDir.
        val targetFile = File(FileUtils.getVideoSaveDir(System.currentTimeMillis().toString() + ".mp4"))
        // The progress dialog opened here is dismissed in both the success callback and the
        // failure callback.
        AppProgressDialog.show(this,"保存中...")
        DownloadManage.getInstance().download(recordRecognize?.recognize_parse_video_url, targetFile.path, object : DownloadManage.OnDownloadListener {
            override fun onDownloading(progress: Int) {
                Log.i("ShortVideoParse", "updateProgress$progress")
                // The progress value from the download manager goes straight into the dialog with
                // no scaling.
                AppProgressDialog.setProgress(progress)
            }

            override fun onDownloadSuccess(mSavePath: String?) {
                AppProgressDialog.dismiss()
                // The editor is opened on targetFile.path, the path chosen above, not on the
                // mSavePath value passed to the callback.
                VideoEditorPlayerActivity.start(this@LikeExtractRecordActivity,VideoEditorPlayerData(targetFile.path, ""))
            }

            override fun onDownloadFailed() {
                // Only the dialog is closed and a toast is shown, so the user can tap save again.
                AppProgressDialog.dismiss()
                this@LikeExtractRecordActivity.showToast("下载失败!")
            }


        })
    }
}
