/*
 * Extends the GSY standard video player with its own fullscreen toggle. Instead of the library's
 * fullscreen window, it resizes the parent view and switches the hosting Activity's orientation.
 * The screen field records the current mode, and clicks on the back and fullscreen controls flip
 * it and report the change to OnDownloadPlayerListener. The context must be an Activity and the
 * parent must be a View.
 */
package com.hd.mdownload.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.cydadex.ad.utils.PxUtils
import com.hd.common.ext.gone
import com.shuyu.gsyvideoplayer.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class DownloadGSYVideoPlayer : StandardGSYVideoPlayer {

    var onDownloadPlayerListener: OnDownloadPlayerListener? = null
    val SCREEN_NORMAL = 0
    val SCREEN_FULLSCREEN = 1
    /**
     * The click handling reads this field to decide which way to toggle.
     */
    var screen = SCREEN_NORMAL

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The control is hidden, but performClick in the back branch still reaches it.
        fullscreenButton.gone()
    }

    fun isFullScreen() = screen == SCREEN_FULLSCREEN


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.back -> {
                if (screen == SCREEN_FULLSCREEN) {
                    // Back in fullscreen goes through the fullscreen branch below, so it exits
                    // fullscreen and the listener hears fullscreen(false).
                    fullscreenButton.performClick()
                } else {
                    onDownloadPlayerListener?.back() ?: return
                }
            }
            R.id.fullscreen -> {
                if (screen == SCREEN_FULLSCREEN) {
                    exitFullScreen()
                } else {
                    screen = SCREEN_FULLSCREEN
                    gotoFullscreen()
                }
                onDownloadPlayerListener?.fullscreen(screen == SCREEN_FULLSCREEN)
            }
        }
    }


    private fun gotoFullscreen() {
        screen = SCREEN_FULLSCREEN
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // The parent is resized rather than the player, and MATCH_PARENT lets it fill the
        // landscape screen.
        val params = (parent as View).layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        (parent as View).layoutParams = params
    }


    /**
     * Unless the caller passes another height in pixels, the parent goes back to 250 dp converted
     * to pixels.
     */
    fun exitFullScreen(height: Int = PxUtils.dpToPx(250f)) {
        screen = SCREEN_NORMAL
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val params = (parent as View).layoutParams
        params.height = height
        (parent as View).layoutParams = params
    }


    interface OnDownloadPlayerListener {

        fun download(url: String)

        fun back()

        fun fullscreen(isFullScreen: Boolean)

        /**
         * This has an empty default body, so implementers need not override it.
         */
        fun projection(url: String) {

        }
    }


}
