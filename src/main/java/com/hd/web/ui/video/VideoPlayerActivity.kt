/*
 * Plays one video on its own screen. start packs a VideoPlayerData's URL and title into the
 * intent. initViews reads them back, and initMedia sets up and starts the DownloadGSYVideoPlayer.
 * setListener maps the player's callbacks to activity actions. Playback follows the lifecycle: it
 * pauses in onStop, resumes in onResume and is released in onDestroy. videoUrl and videoTitle are
 * lateinit, so initViews must fill them before anything reads them.
 */
package com.hd.web.ui.video

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.hd.common.R
import com.hd.common.base.BaseDataBindActivity
import com.hd.common.ext.gone
import com.hd.web.databinding.VideoPlayerBinding
import com.hd.web.view.DownloadGSYVideoPlayer
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.sum.framework.utils.StatusBarUtil

class VideoPlayerActivity : BaseDataBindActivity<VideoPlayerBinding>() {

  companion object {
    @JvmStatic
    fun start(context: Context, mVideoPlayerData: VideoPlayerData) {
      // Only playUrl and videoTitle travel in the intent, under the same keys initViews reads
      // back; videoOnlineUrl is not passed.
      context.startActivity(Intent(context, VideoPlayerActivity::class.java)
        .putExtra("videoUrl", mVideoPlayerData.playUrl).putExtra("videoTitle", mVideoPlayerData.videoTitle))
    }
  }

  lateinit var videoUrl: String
  lateinit var videoTitle: String

  override fun initViews() {
    videoUrl = intent.getStringExtra("videoUrl")!!
    videoTitle = intent.getStringExtra("videoTitle")!!

    initMedia()
  }

  private fun initMedia() {
    StatusBarUtil.setupStatusBar(this, true, R.color.black, R.color.black, false)

    val model = VideoOptionModel(4, "framedrop", 30)
    val list: MutableList<VideoOptionModel> = ArrayList()
    list.add(model)
    // The option list goes to the shared GSYVideoManager instance, and this happens before the
    // player below is set up and started.
    GSYVideoManager.instance().setOptionModelList(list)

    mBinding.playerView.setUp(videoUrl, false, videoTitle)
    mBinding.playerView.setIsTouchWiget(true)
    mBinding.playerView.startPlayLogic()

    mBinding.imageProjection.gone()
    // With the flag off, the player's showing states no longer make its download or projection
    // icon visible.
    mBinding.playerView.setShowDownloadView(false)
  }

  override fun initData() {
  }

  override fun setListener() {
    mBinding.playerView.setOnDownloadPlayerListener(object : DownloadGSYVideoPlayer.OnDownloadPlayerListener {
      override fun fullscreen(isFullScreen: Boolean) {
        if (!isFullScreen) {
          // Leaving full screen keeps the parent filling the screen instead of falling back to
          // the 250dp default.
          mBinding.playerView.exitFullScreen(ViewGroup.LayoutParams.MATCH_PARENT)
        }
      }

      override fun back() {
        finish()
      }

      // Download and projection taps do nothing here, and the projection icon in this layout is
      // hidden in initMedia.
      override fun download(url: String) {
      }

      override fun projection(url: String) {
      }
    })
  }

  override fun onStop() {
    super.onStop()
    // Pausing here and resuming in onResume keep playback tied to whether the screen is visible.
    mBinding.playerView.onVideoPause()
  }

  override fun onResume() {
    super.onResume()
    mBinding.playerView.onVideoResume()
  }

  override fun onDestroy() {
    super.onDestroy()

    //关闭视频播放，停止视频播放
    mBinding.playerView.release()
    // After this view is released, every video held by the shared manager is released as well.
    GSYVideoManager.releaseAllVideos()
  }


}
