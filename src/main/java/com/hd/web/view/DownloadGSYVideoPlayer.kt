/*
 * Extends the GSY standard player with three things: a download or projection icon, a full-screen
 * toggle, and a listener that reports taps to the host. The full-screen toggle rotates the host
 * Activity and resizes the player's parent. The icon's visibility follows the library's UI state
 * callbacks. Showing states make it visible only while isShowDownloadView is true, and clearing,
 * error and hide states always make it invisible. onClick dispatches by view id after the
 * superclass has handled the click. The screen field drives both the toggle and the back button.
 * The player needs an Activity context and a parent view, because both are cast without checks.
 */
package com.hd.web.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cydadex.ad.utils.PxUtils
import com.hd.common.ext.gone
import com.hd.web.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DownloadGSYVideoPlayer : StandardGSYVideoPlayer {


  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * When false, the showing-state overrides below skip making the icon visible.
   */
  private var isShowDownloadView = true
  private var onDownloadPlayerListener: OnDownloadPlayerListener? = null
  var imageDownload: ImageView? = null
  val SCREEN_NORMAL = 0
  val SCREEN_FULLSCREEN = 1
  /**
   * Set by gotoFullscreen and exitFullScreen, and read by onClick to choose between entering and
   * leaving full screen.
   */
  var screen = SCREEN_NORMAL

  override fun onFinishInflate() {
    super.onFinishInflate()

    imageDownload = findViewById(R.id.imageDownload)
    if (imageDownload == null) {
      // A layout without a download icon falls back to its projection icon; onClick tells the two
      // apart by id, so one field serves both.
      imageDownload = findViewById(R.id.imageProjection)
    }
    imageDownload?.setOnClickListener(this)
  }

  override fun changeUiToPrepareingClear() {
    super.changeUiToPrepareingClear()
    setViewShowState(imageDownload, View.INVISIBLE)
  }

  override fun changeUiToPlayingShow() {
    super.changeUiToPlayingShow()
    if (isShowDownloadView) {
      setViewShowState(imageDownload, View.VISIBLE)
    }
  }

  override fun changeUiToPreparingShow() {
    super.changeUiToPreparingShow()
    if (isShowDownloadView) {
      setViewShowState(imageDownload, View.VISIBLE)
    }
  }

  override fun changeUiToNormal() {
    super.changeUiToNormal()
    if (isShowDownloadView) {
      setViewShowState(imageDownload, View.VISIBLE)
    }
  }

  override fun changeUiToPlayingBufferingShow() {
    super.changeUiToPlayingBufferingShow()
    if (isShowDownloadView) {
      setViewShowState(imageDownload, View.VISIBLE)
    }
  }

  override fun changeUiToPauseShow() {
    super.changeUiToPauseShow()
    if (isShowDownloadView) {
      setViewShowState(imageDownload, View.VISIBLE)
    }
  }

  override fun changeUiToClear() {
    super.changeUiToClear()
    setViewShowState(imageDownload, View.INVISIBLE)
  }

  override fun changeUiToCompleteClear() {
    super.changeUiToCompleteClear()
    setViewShowState(imageDownload, View.INVISIBLE)
  }

  override fun hideAllWidget() {
    super.hideAllWidget()
    setViewShowState(imageDownload, View.INVISIBLE)
  }

  override fun changeUiToCompleteShow() {
    super.changeUiToCompleteShow()
    if (isShowDownloadView) {
      setViewShowState(imageDownload, View.VISIBLE)
    }
  }

  override fun changeUiToError() {
    super.changeUiToError()
    setViewShowState(imageDownload, View.INVISIBLE)
  }

  override fun changeUiToPlayingBufferingClear() {
    super.changeUiToPlayingBufferingClear()
    setViewShowState(imageDownload, View.INVISIBLE)
  }

  override fun onClick(v: View?) {
    super.onClick(v)
    when (v?.id) {
      R.id.imageDownload -> {
        onDownloadPlayerListener?.download(mOriginUrl)
      }
      R.id.imageProjection -> {
        onDownloadPlayerListener?.projection(mOriginUrl)
      }
      com.shuyu.gsyvideoplayer.R.id.fullscreen -> {
        if (screen == SCREEN_FULLSCREEN) {
          exitFullScreen()
        } else {
          screen = SCREEN_FULLSCREEN
          gotoFullscreen()
        }
        // The listener receives the new mode. When leaving, it may call exitFullScreen again with
        // its own height, as VideoPlayerActivity does with MATCH_PARENT, which replaces the 250dp
        // just applied.
        onDownloadPlayerListener?.fullscreen(screen == SCREEN_FULLSCREEN)
      }
      com.shuyu.gsyvideoplayer.R.id.back -> {
        if (screen == SCREEN_FULLSCREEN) {
          // In full screen, back acts as a tap on the library's full-screen button instead of
          // closing the host, so the listener's back is reached only in normal mode.
          fullscreenButton.performClick()
        } else {
          onDownloadPlayerListener?.back()
        }
      }
    }
  }

  private fun gotoFullscreen() {
    screen = SCREEN_FULLSCREEN
    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    val frameLayout = parent as View
    val layoutParams = frameLayout.layoutParams
    // The parent grows to the full height once the screen turns to landscape.
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    frameLayout.layoutParams = layoutParams

  }

  /**
   * Default height is 250dp; callers pass MATCH_PARENT to keep the parent filling the screen.
   */
  fun exitFullScreen(height: Int = PxUtils.dpToPx(250f)) {
    screen = SCREEN_NORMAL
    (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    val frameLayout = parent as View
    val layoutParams = frameLayout.layoutParams
    layoutParams.height = height
    // Reassigning the edited layout params makes the parent request a new layout at the new
    // height.
    frameLayout.layoutParams = layoutParams
  }

  fun isFullScreen(): Boolean {
    return screen == SCREEN_FULLSCREEN
  }


  fun isShowDownloadView(): Boolean {
    return isShowDownloadView
  }

  /**
   * Turning the flag back on does not show the icon at once; it reappears the next time a showing
   * state runs.
   */
  fun setShowDownloadView(isShowDownloadView: Boolean) {
    this.isShowDownloadView = isShowDownloadView
    if (!isShowDownloadView) {
      imageDownload?.gone()
    }
  }

  fun getOnDownloadPlayerListener(): OnDownloadPlayerListener? {
    return onDownloadPlayerListener
  }

  fun setOnDownloadPlayerListener(onDownloadPlayerListener: OnDownloadPlayerListener?) {
    this.onDownloadPlayerListener = onDownloadPlayerListener
  }

  /**
   * projection has an empty default body, so implementers only have to supply download, fullscreen
   * and back.
   */
  interface OnDownloadPlayerListener {
    fun download(url: String)
    fun fullscreen(isFullScreen: Boolean)
    fun back()
    fun projection(url: String) {}
  }
}
