/*
 * Shows the MD5 of a video file, changes the file's metadata, and moves the result into the video
 * save folder. The path arrives in the intent, initData hashes it off the main thread and loads it
 * into the player, and playback starts once the player reports it is prepared. Save runs
 * VideoMetadataModifier, shows the string it returns as the new MD5, and on confirmation copies
 * the file under a new name, deletes the source, then opens the editor player on the copy.
 */
package com.hd.hdownload.md

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.hd.common.base.BaseMvvmActivity
import com.hd.common.dialog.AppLoadingDialog
import com.hd.common.utils.FileUtils
import com.hd.common.utils.MD5Util
import com.hd.common.view.VideoPlayerView
import com.hd.common.viewmodel.BaseViewModel
import com.hd.hdownload.databinding.ActivityVidMdModifyBinding
import com.hd.mdownload.ui.play.VideoEditorPlayerActivity
import com.hd.mdownload.ui.play.VideoEditorPlayerData

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MD5ModifyActivity : BaseMvvmActivity<ActivityVidMdModifyBinding, BaseViewModel>() {

    companion object {
        /**
         * 启动
         */
        @JvmStatic
        fun start(context: Context, vidFilePath: String) {
            val intent = Intent(context, MD5ModifyActivity::class.java)
            intent.putExtra("vidFilePath", vidFilePath)
            context.startActivity(intent)
        }

    }

    /**
     * If the extra is missing, toString turns null into the text "null", so this field is always
     * set after initViews.
     */
    lateinit var vidFilePath: String

    override fun initViews() {
        vidFilePath = intent.getStringExtra("vidFilePath").toString()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Hashing runs on the IO dispatcher after a 500 ms delay, then switches back to Main
        // because views may only be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            val md5 = MD5Util.getFileMD5(File(vidFilePath))
            withContext(Dispatchers.Main) {
                mBinding.textFileMdCode.text = "MD5值:$md5"
                mBinding.mVideoView.setVideoPath(vidFilePath)
            }
        }
    }

    override fun setListener() {

        mBinding.mVideoView.setOnVideoPlayerListener(object : VideoPlayerView.OnVideoPlayerListener {
            override fun onBufferingStart() {

            }

            override fun onBufferingEnd() {

            }

            override fun onVideoSizeChanged(width: Int, height: Int) {

            }

            override fun onError(what: Int, extra: Int) {

            }

            override fun onCompletion() {

            }

            // Playback starts here, so the setVideoPath call in initData is what starts the video.
            override fun onPrepared() {
                mBinding.mVideoView.startPlay()
            }

            override fun onFullscreenChanged(isFullscreen: Boolean) {
            }

        })

        mBinding.btnSave.setOnClickListener {
            // The modifier runs inside the click handler before the dialog appears, and its return
            // value is shown as the new MD5.
            val modifier: VideoMetadataModifier = VideoMetadataModifier(this)
            val newMd5 = modifier.modifyVideoMetadata(vidFilePath)
            val builder = AlertDialog.Builder(this)
            builder.setMessage("新MD5值：$newMd5")
            builder.setCancelable(false)
            builder.setPositiveButton("保存") { _, _ ->
                AppLoadingDialog.show(this, "保存中...")
                // The copy is named with the current millisecond time plus ".mp4" inside the video
                // save folder.
                lifecycleScope.launch(Dispatchers.IO) {
                    val videoPath = FileUtils.getVideoSaveDir("${System.currentTimeMillis()}.mp4")
                    FileUtils.copy(vidFilePath, videoPath)
                    // The source is deleted only after copy returns, so the original is not
                    // removed before the new file has been written.
                    FileUtils.delFile(vidFilePath)
                    withContext(Dispatchers.Main) {
                        AppLoadingDialog.dismiss()
                        // The editor opens on the new path, and this activity finishes instead of
                        // staying on a path whose file was just deleted.
                        VideoEditorPlayerActivity.start(this@MD5ModifyActivity, VideoEditorPlayerData(videoPath, ""))
                        finish()
                    }
                }
            }
            // Cancel only closes the dialog. Whatever modifyVideoMetadata already did to the file
            // is not undone here.
            builder.setNegativeButton("取消") { dialog, which -> }
            builder.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is paused whenever the activity leaves the foreground and is resumed in
        // onResume.
        mBinding.mVideoView.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mVideoView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the activity is destroyed.
        mBinding.mVideoView.release()
    }
}
