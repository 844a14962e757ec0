/*
 * Plays a local video passed in through the intent, and lets the user share it or hand it to the
 * media scanner. start packs a VideoEditorPlayerData under the "videoData" extra, and initViews
 * reads it back into mVideoPlayerData. initMedia then configures the player and loads that file's
 * path. The click handlers and lifecycle callbacks all use the same field and the same video view.
 */
package com.hd.mdownload.ui.play

import android.content.Context
import android.content.Intent
import com.hd.common.base.BaseDataBindActivity
import com.hd.common.utils.FileUtils
import com.hd.common.utils.IntentUtils
import com.hd.mdownload.databinding.ActivityVideoEditorPlayerBinding
import com.litu.common.utils.showToast
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.sum.framework.utils.StatusBarUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视频播放
 */
class VideoEditorPlayerActivity : BaseDataBindActivity<ActivityVideoEditorPlayerBinding>() {

    /**
     * Stays null until initViews reads the extra; playback, share and save all force-unwrap it and
     * its filePath.
     */
    var mVideoPlayerData: VideoEditorPlayerData? = null

    companion object {
        @JvmStatic
        fun start(context: Context, mVideoPlayerData: VideoEditorPlayerData) {
            // The extra key must match the one read in initViews.
            val intent = Intent(context, VideoEditorPlayerActivity::class.java)
                .putExtra("videoData", mVideoPlayerData)
            context.startActivity(intent)
        }
    }

    override fun systemBarStatusThemeColor(): Int {
        return com.hd.common.R.color.black
    }

    override fun initViews() {
        mVideoPlayerData = intent.getParcelableExtra<VideoEditorPlayerData?>("videoData")
        initMedia()
    }

    private fun initMedia() {
        StatusBarUtil.setupStatusBar(this, true, com.hd.common.R.color.black, com.hd.common.R.color.black,false)

        // Assigned on the shared GSYVideoManager singleton, not on this view, so the option list
        // is set on the manager as a whole.
        var model = VideoOptionModel(4, "framedrop", 30)
        var list = mutableListOf<VideoOptionModel>()
        list.add(model)
        GSYVideoManager.instance().optionModelList = list

        // Waits one second off the main thread, then switches to Main, because the view must be
        // touched on the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {

                mBinding.mVideoView.setVideoPath(mVideoPlayerData?.filePath!!)
            }
        }
    }

    override fun initData() {

    }

    override fun setListener() {
        mBinding.btnShare.setOnClickListener {
            IntentUtils.shareFile(this, mVideoPlayerData!!.filePath!!, "video/*")
        }
        mBinding.btnSaveGallery.setOnClickListener {
            // Only asks the scanner to index the existing file; the toast does not wait for any
            // scan result.
            FileUtils.scanFile(this, mVideoPlayerData!!.filePath!!)
            showToast("已保存!")
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses in onStop, resumes in onResume, and releases the view in onDestroy.
        mBinding.mVideoView.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        mBinding.mVideoView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mVideoView.release()
    }
}
