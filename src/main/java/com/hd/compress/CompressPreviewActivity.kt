/*
 * Previews a compressed video file and lets the user save it to the gallery or delete it. The
 * start helper passes the file path as an intent extra, and initViews reads it, shows the file
 * size, sets a frame-drop option on the shared GSYVideoManager and starts playback. The player
 * follows the activity lifecycle: it resumes in onResume, pauses in onPause and is released in
 * onDestroy. Deleting first requires all-files access, then a confirmation dialog, and it stops
 * the player before removing the file.
 */
package com.hd.compress

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.hd.common.base.BaseMvvmActivity
import com.hd.common.ext.gone
import com.hd.common.utils.FileUtils
import com.hd.common.viewmodel.BaseViewModel
import com.hd.compress.databinding.ActivityCompressPreviewBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.litu.common.utils.showToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import java.io.File

class CompressPreviewActivity : BaseMvvmActivity<ActivityCompressPreviewBinding, BaseViewModel>() {

    companion object {
        /**
         *
         * @param context Context
         * @param videoPath String
         */
        @JvmStatic
        fun start(context: Context,  videoPath: String) {
            val intent = Intent(context, CompressPreviewActivity::class.java)
            // The key "videoPath" must match the key read in initViews, or the read there returns
            // null.
            intent.putExtra("videoPath", videoPath)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initViews, before any click can reach the listener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPath: String

    override fun initViews() {
        mBinding.preview.backButton.gone()

        // The !! throws if the activity was launched without this extra, so launching it through
        // start is required.
        videoPath = intent.getStringExtra("videoPath")!!
        // File.length() returns 0 for a missing file, so a bad path shows a zero size instead of
        // failing.
        mBinding.textFileSize.text = FileUtils.getFormatSize(File(videoPath).length())

        // option category 4 (player options): allow frame dropping
        val gsyVideoOption = VideoOptionModel(4, "framedrop", 30)
        val list: MutableList<VideoOptionModel> = ArrayList()
        list.add(gsyVideoOption)
        // The option list is set on the shared manager instance before startPlayLogic so that this
        // playback uses it.
        GSYVideoManager.instance().setOptionModelList(list)

        // The arguments are the path, no caching while playing, and an empty title.
        mBinding.preview.setUp(videoPath, false, "")

        mBinding.preview.setIsTouchWiget(true)
        mBinding.preview.startPlayLogic()


    }

    override fun initData() {

    }

    override fun setListener() {

        mBinding.btnSaveGallery.setOnClickListener(mClickListener)
        mBinding.btnDel.setOnClickListener(mClickListener)

        mBinding.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }
    /**
     * This one listener serves both buttons and chooses the action by view id.
     */
    private val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
               // 保存到相册

                R.id.btnSaveGallery -> {
                    FileUtils.scanFile(application, videoPath)
                    // The toast is shown as soon as scanFile returns, with no check of any result.
                    showToast(this@CompressPreviewActivity,  "已保存到相册!")
                }

                R.id.btnDel -> {
                    // Without access, the popup only offers to open the permission screen, and
                    // this tap deletes nothing; the user must tap again after granting access.
                    if (!FileUtils.isAppExternalStorageManager()) {
                        XPopup.Builder(this@CompressPreviewActivity)
                            .hasNavigationBar(false)
                            .asConfirm(
                                "",
                                "删除文件需要开启文件管理权限",
                                "取消",
                                "开启",
                                object : OnConfirmListener {
                                    override fun onConfirm() {
                                        FileUtils.intentExternalStorageManager(
                                            this@CompressPreviewActivity,
                                            0
                                        )
                                    }
                                },
                                null,
                                false
                            )
                            .show()

                    } else {
                        val builder = AlertDialog.Builder(this@CompressPreviewActivity)

                        builder.setMessage("是否删除？")

                        builder.setPositiveButton("删除")
                        { dialog: DialogInterface?, which: Int ->
                            onPause()
                            mBinding.preview.onVideoReset()
                            FileUtils.delFile(videoPath)
                            showToast(this@CompressPreviewActivity,  "已删除")
                            finish()
                        }

                        builder.setNegativeButton(
                            "取消"
                        ) { dialog, which -> }

                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
    }



    override fun onResume() {
        super.onResume()
        mBinding.preview.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.preview.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the player when the activity is destroyed, including after finish() in the
        // delete path.
        mBinding.preview.release()
    }



}
