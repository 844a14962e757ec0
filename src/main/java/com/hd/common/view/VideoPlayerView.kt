/*
 * Embeds a video surface, a control bar and a loading indicator in one frame, and drives a single
 * MediaPlayer behind them. Playback starts with setVideoPath, which builds a player and prepares
 * it asynchronously. onPrepared then sizes the surface, fills in the duration and starts playback
 * if targetState asks for it. While playing, a main-thread Handler re-posts a progress runnable
 * every half second to move the seek bar, and stops when playback stops. The flags isPrepared and
 * isPlaying gate every public control call, and the player is released when the surface is
 * destroyed or the view is detached.
 */
package com.hd.common.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.hd.common.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 视频播放器View组件
 * 基于MediaPlayer + SurfaceView实现，支持播放、暂停、进度条、全屏等功能
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener,
    SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnVideoSizeChangedListener {

    companion object {
        // 控制栏自动隐藏延迟(ms)
        private const val DELAY_HIDE_CONTROLS = 3000L
        // 进度更新间隔(ms)
        private const val UPDATE_INTERVAL = 500L
    }

    // 状态枚举
    private enum class State {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, RELEASED, ERROR
    }

    // UI组件
    private lateinit var surfaceView: SurfaceView
    private lateinit var videoContainer: FrameLayout
    private lateinit var btnPlayPause: ImageButton
    private lateinit var btnFullscreen: ImageButton
    private lateinit var tvCurrentTime: TextView
    private lateinit var tvTotalTime: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var progressBar: ProgressBar
    private lateinit var controlLayout: View
    private lateinit var loadingView: View

    // 播放器核心组件
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var surfaceHolder: SurfaceHolder
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val hideControlsRunnable = Runnable { hideControls() }
    private var updateProgressRunnable: Runnable? = null

    // 状态变量
    private var currentState = State.IDLE
    private var targetState = State.IDLE
    private var isPrepared = false
    private var isPlaying = false
    private var isControlsVisible = true
    private var isFullscreen = false

    // 视频信息
    private var videoWidth = 0
    private var videoHeight = 0
    private var currentPosition = 0 // 当前播放位置

    // 监听器
    private var listener: OnVideoPlayerListener? = null

    /**
     * initView must run first, because setupListeners attaches handlers to the lateinit views that
     * initView binds.
     */
    init {
        // 初始化UI
        initView()
        // 初始化事件监听
        setupListeners()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this, true)

        // 绑定组件
        surfaceView = findViewById(R.id.surface_view)
        videoContainer = findViewById(R.id.video_container)
        btnPlayPause = findViewById(R.id.btn_play_pause)
        btnFullscreen = findViewById(R.id.btn_fullscreen)
        tvCurrentTime = findViewById(R.id.tv_current_time)
        tvTotalTime = findViewById(R.id.tv_total_time)
        seekBar = findViewById(R.id.seek_bar)
        progressBar = findViewById(R.id.progress_bar)
        controlLayout = findViewById(R.id.control_layout)
        loadingView = findViewById(R.id.loading_view)

        // 初始化SurfaceView
        surfaceHolder = surfaceView.holder
        surfaceHolder.addCallback(this)
        surfaceHolder.setFixedSize(1, 1) // 初始设置为1x1，后续会根据视频尺寸调整
    }

    /**
     * 设置事件监听
     */
    private fun setupListeners() {
        // 播放/暂停按钮点击事件
        btnPlayPause.setOnClickListener(this)

        // 全屏按钮点击事件
        btnFullscreen.setOnClickListener(this)

        // 点击视频区域显示/隐藏控制栏
        surfaceView.setOnTouchListener { _, event ->
            when (event.action) {
                // A tap toggles the bar once, on its release.
                MotionEvent.ACTION_UP -> {
                    toggleControls()
                }
            }
            // The listener consumes every event; returning true on ACTION_DOWN is what makes the
            // later ACTION_UP of the same gesture arrive here.
            true
        }

        // 进度条拖动事件
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check keeps the progress runnable's own seekBar.progress writes
                // from turning into seeks; only thumb drags seek.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer?.seekTo(progress)
                    tvCurrentTime.text = formatTime(progress)
                }
            }

            // Stopping the update loop during a drag stops the runnable from snapping the thumb
            // back to the player position while the user moves it.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                stopUpdateProgress()
            }

            // Restarting posts the runnable at once; it only keeps looping if isPlaying is still
            // true.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                startUpdateProgress()
            }
        })
    }

    /**
     * 点击事件处理
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_play_pause -> {
                togglePlayPause()
            }
            R.id.btn_fullscreen -> {
                toggleFullscreen()
            }
        }
    }

    /**
     * SurfaceView回调 - 创建
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // 仅做状态检查，不改变当前状态
        if (currentState != State.IDLE) {
            State.INITIALIZED
        }
    }

    /**
     * SurfaceView回调 - 大小改变
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // 调整SurfaceView大小以适应视频
        adaptVideoSize()
    }

    /**
     * SurfaceView回调 - 销毁
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // 当Surface销毁时，释放MediaPlayer资源
        releaseMediaPlayer()
    }

    /**
     * MediaPlayer准备完成回调
     */
    override fun onPrepared(mp: MediaPlayer?) {
        // isPrepared is the gate that startPlay and seekTo check before touching the player.
        isPrepared = true
        currentState = State.PREPARED
        videoWidth = mp?.videoWidth ?: 0
        videoHeight = mp?.videoHeight ?: 0

        // 隐藏加载中
        hideLoading()

        // 调整视频大小
        adaptVideoSize()

        // 设置总时长
        val duration = mediaPlayer?.duration ?: 0
        tvTotalTime.text = formatTime(duration)
        // The seek bar max is the duration in milliseconds, so progress values, seekTo positions
        // and formatTime arguments all share the same unit.
        seekBar.max = duration

        // 如果目标状态是开始播放，则自动开始
        if (targetState == State.STARTED) {
            startPlay()
        }

        listener?.onPrepared()
        // Listeners also get onVideoSizeChanged from the player's own size callback, so they may
        // receive the same size twice.
        listener?.onVideoSizeChanged(videoWidth, videoHeight)
    }

    /**
     * MediaPlayer播放完成回调
     */
    override fun onCompletion(mp: MediaPlayer?) {
        isPlaying = false
        // After completion isPlaying is false, so the play button's next tap goes through
        // startPlay, which calls start on the still-prepared player.
        currentState = State.PAUSED
        btnPlayPause.setImageResource(android.R.drawable.ic_media_play)
        seekBar.progress = 0
        tvCurrentTime.text = "00:00"
        stopUpdateProgress()
        listener?.onCompletion()
    }

    /**
     * MediaPlayer错误回调
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        currentState = State.ERROR
        hideLoading()
        listener?.onError(what, extra)
        // Returning true marks the error as handled, so MediaPlayer does not follow it with a call
        // to onCompletion.
        return true
    }

    /**
     * MediaPlayer信息回调
     */
    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                showLoading()
                listener?.onBufferingStart()
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                hideLoading()
                listener?.onBufferingEnd()
            }
            MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                hideLoading()
            }
        }
        return true
    }

    /**
     * MediaPlayer缓冲进度回调
     */
    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        // 更新缓冲进度
        seekBar.secondaryProgress = (percent / 100f * seekBar.max).toInt()
    }

    /**
     * MediaPlayer视频尺寸改变回调
     */
    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        // This recomputes the surface layout from the new size, and adaptVideoSize returns early
        // while either dimension is still 0.
        adaptVideoSize()
        listener?.onVideoSizeChanged(width, height)
    }

    /**
     * 设置视频路径
     */
    fun setVideoPath(path: String) {
        try {
            showLoading()
            // Any previous player is released first, so at most one MediaPlayer instance is ever
            // held in mediaPlayer.
            resetPlayer()

            val uri = Uri.parse(path)
            // 初始化MediaPlayer
            mediaPlayer = MediaPlayer().apply {
                // setDataSource can throw (IOException, a bad or forbidden path), which the catch
                // below reports to the listener as onError(0, 0) and which clears the loading view.
                setDataSource(context, uri)
                setDisplay(surfaceHolder)
                // Inside apply, this refers to the MediaPlayer, so the view itself must be named
                // explicitly as the receiver of each callback.
                setOnPreparedListener(this@VideoPlayerView)
                setOnCompletionListener(this@VideoPlayerView)
                setOnErrorListener(this@VideoPlayerView)
                setOnInfoListener(this@VideoPlayerView)
                setOnBufferingUpdateListener(this@VideoPlayerView)
                setOnVideoSizeChangedListener(this@VideoPlayerView)
                // Returning before preparation finishes means onPrepared arrives later, and until
                // then isPrepared stays false.
                prepareAsync() // 异步准备，避免阻塞UI线程
            }

            currentState = State.INITIALIZED
            // Setting STARTED here is what makes every newly loaded video play automatically once
            // prepared.
            targetState = State.STARTED
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onError(0, 0)
            hideLoading()
        }
    }

    /**
     * 设置视频URI
     */
    fun setVideoURI(uri: Uri) {
        setVideoPath(uri.toString())
    }

    /**
     * 开始播放
     */
    fun startPlay() {
        // Both checks are needed: a player may exist yet still be preparing, and in that case only
        // targetState is recorded.
        if (mediaPlayer != null && isPrepared) {
            try {
                mediaPlayer?.start()
                isPlaying = true
                currentState = State.STARTED
                btnPlayPause.setImageResource(android.R.drawable.ic_media_pause)
                startUpdateProgress()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // 如果未准备完成，设置目标状态为开始；已停止的播放器先重新准备
            if (currentState == State.STOPPED) {
                currentState = State.PREPARING
                mediaPlayer?.prepareAsync()
            }
            targetState = State.STARTED
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlay() {
        // Pausing is ignored unless isPlaying is true, so calling it twice or before playback
        // starts does nothing.
        if (mediaPlayer != null && isPlaying) {
            try {
                mediaPlayer?.pause()
                isPlaying = false
                currentState = State.PAUSED
                btnPlayPause.setImageResource(android.R.drawable.ic_media_play)
                stopUpdateProgress()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer?.stop()
                isPlaying = false
                // Clearing isPrepared after stop means a later startPlay prepares the stopped player
                // again instead of calling start on it.
                isPrepared = false
                currentState = State.STOPPED
                btnPlayPause.setImageResource(android.R.drawable.ic_media_play)
                seekBar.progress = 0
                tvCurrentTime.text = "00:00"
                stopUpdateProgress()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 跳转到指定位置(毫秒)
     */
    fun seekTo(position: Int) {
        // Unlike the seek bar's drag handler, this public seek is ignored until the player has
        // been prepared.
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer?.seekTo(position)
        }
    }

    /**
     * 获取当前播放位置(毫秒)
     */
    fun getCurrentPosition(): Int {
        // Returns 0 when no player exists, for example after release or before setVideoPath.
        return mediaPlayer?.currentPosition ?: 0
    }

    /**
     * 获取总时长(毫秒)
     */
    fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return isPlaying
    }

    /**
     * 获取播放器实例
     */
    fun getMediaPlayer(): MediaPlayer? {
        return mediaPlayer
    }

    /**
     * 是否处于全屏状态
     */
    fun isFullscreen(): Boolean {
        return isFullscreen
    }

    /**
     * 设置全屏状态
     */
    fun setFullscreen(fullscreen: Boolean) {
        // Delegating to toggleFullscreen only when the value differs keeps the listener from being
        // told about a change that did not happen.
        if (isFullscreen != fullscreen) {
            toggleFullscreen()
        }
    }

    /**
     * 显示控制栏
     */
    fun showControls() {
        if (!isControlsVisible) {
            controlLayout.visibility = View.VISIBLE
            isControlsVisible = true
            // Each show schedules a hide, so the bar disappears 3000 ms after it was last shown
            // unless something hides it sooner.
            autoHideControls()
        }
    }

    /**
     * 隐藏控制栏
     */
    fun hideControls() {
        if (isControlsVisible) {
            controlLayout.visibility = View.GONE
            isControlsVisible = false
            handler.removeCallbacks(hideControlsRunnable)
        }
    }

    /**
     * 切换控制栏显示状态
     */
    fun toggleControls() {
        // Decides only from the isControlsVisible flag, which showControls and hideControls keep
        // in step with the bar's visibility.
        if (isControlsVisible) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * 设置监听器
     */
    fun setOnVideoPlayerListener(listener: OnVideoPlayerListener) {
        this.listener = listener
    }

    /**
     * 释放资源
     */
    fun release() {
        releaseMediaPlayer()
        // Passing null removes every pending post on this handler, including the delayed hide and
        // the progress loop.
        handler.removeCallbacksAndMessages(null)
        // Dropping the runnable makes the next startUpdateProgress build a new one.
        updateProgressRunnable = null
    }

    /**
     * 自适应视频大小
     */
    private fun adaptVideoSize() {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }

        // 获取容器大小
        val containerWidth = videoContainer.width
        val containerHeight = videoContainer.height

        // Before layout the container reports 0, so the work is deferred; surfaceChanged and
        // onPrepared call this again later.
        if (containerWidth <= 0 || containerHeight <= 0) {
            return
        }

        // 计算视频宽高比和容器宽高比
        val videoRatio = videoWidth.toFloat() / videoHeight.toFloat()
        val containerRatio = containerWidth.toFloat() / containerHeight.toFloat()

        // 调整SurfaceView大小以适应视频比例
        val params = surfaceView.layoutParams
        // The video is letterboxed. Example: a 1920x1080 video (ratio 1.778) in a 1000x1000
        // container (ratio 1.0) takes this branch and becomes 1000x562.
        if (videoRatio > containerRatio) {
            // 视频比容器宽，以宽度为准
            params.width = containerWidth
            params.height = (containerWidth / videoRatio).toInt()
        } else {
            // 视频比容器高，以高度为准
            params.height = containerHeight
            // Example: a 720x1280 video (ratio 0.5625) in a 1000x800 container (ratio 1.25) gets
            // height 800 and width 450.
            params.width = (containerHeight * videoRatio).toInt()
        }

        // 设置居中对齐
        if (params is LayoutParams) {
            // Margins centre the surface. In the first example topMargin is (1000 - 562) / 2 =
            // 219; in the second, leftMargin is (1000 - 450) / 2 = 275.
            params.leftMargin = (containerWidth - params.width) / 2
            params.topMargin = (containerHeight - params.height) / 2
            surfaceView.layoutParams = params
        } else {
            surfaceView.layoutParams = params
        }

        // 通知Surface尺寸变化
        surfaceHolder.setFixedSize(params.width, params.height)
    }

    /**
     * 重置播放器
     */
    private fun resetPlayer() {
        // releaseMediaPlayer leaves the state RELEASED, and the lines below overwrite it to IDLE
        // and also clear the UI.
        releaseMediaPlayer()
        isPrepared = false
        isPlaying = false
        currentState = State.IDLE
        // Zeroing the saved position here means onResume does not seek a newly loaded video to an
        // old offset.
        currentPosition = 0
        btnPlayPause.setImageResource(android.R.drawable.ic_media_play)
        seekBar.progress = 0
        tvCurrentTime.text = "00:00"
        tvTotalTime.text = "00:00"
        stopUpdateProgress()
    }

    /**
     * 释放MediaPlayer
     */
    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.let {
                it.stop()
                it.reset()
                it.release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These flags are reset even if stop, reset or release threw, so the public controls treat
        // the view as having no usable player afterwards.
        isPrepared = false
        isPlaying = false
        currentState = State.RELEASED
    }

    /**
     * 切换播放/暂停
     */
    private fun togglePlayPause() {
        if (isPlaying) {
            pausePlay()
        } else {
            startPlay()
        }
    }

    /**
     * 切换全屏状态
     */
    private fun toggleFullscreen() {
        // Only the flag and the icon change here; resizing the window or view is left to the
        // listener's onFullscreenChanged.
        isFullscreen = !isFullscreen
        listener?.onFullscreenChanged(isFullscreen)
        btnFullscreen.setImageResource(
            if (isFullscreen) android.R.drawable.ic_menu_rotate
            else android.R.drawable.ic_menu_crop
        )
    }

    /**
     * 自动隐藏控制栏
     */
    private fun autoHideControls() {
        handler.removeCallbacks(hideControlsRunnable)
        // The hide is posted as a delayed Runnable after any earlier pending request is cleared.
        handler.postDelayed(hideControlsRunnable, DELAY_HIDE_CONTROLS)
    }

    /**
     * 开始更新进度
     */
    private fun startUpdateProgress() {
        // The runnable is created once and reused, so removeCallbacks can find and cancel the
        // exact instance that was posted.
        if (updateProgressRunnable == null) {
            updateProgressRunnable = Runnable {
                if (isPlaying && mediaPlayer != null) {
                    try {
                        val position = mediaPlayer?.currentPosition ?: 0
                        seekBar.progress = position
                        tvCurrentTime.text = formatTime(position)
                        // It re-posts itself only while isPlaying, so the loop ends on its own
                        // after a pause or completion. With a 500 ms interval the time label
                        // refreshes twice a second.
                        handler.postDelayed(updateProgressRunnable!!, UPDATE_INTERVAL)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        updateProgressRunnable?.let {
            handler.removeCallbacks(it)
            // Removing before posting keeps a single copy of the loop queued; repeated starts
            // would otherwise add chains that update faster.
            handler.post(it)
        }
    }

    /**
     * 停止更新进度
     */
    private fun stopUpdateProgress() {
        updateProgressRunnable?.let {
            handler.removeCallbacks(it)
        }
    }

    /**
     * 显示加载中
     */
    private fun showLoading() {
        loadingView.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载中
     */
    private fun hideLoading() {
        loadingView.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    /**
     * 格式化时间
     */
    private fun formatTime(milliseconds: Int): String {
        // Negative input is clamped. Example: 75000 ms formats as "01:15", an hour and a quarter as
        // "01:15:00", and -5 formats as "00:00".
        val safeTime = if (milliseconds < 0) 0 else milliseconds
        val sdf = SimpleDateFormat(if (safeTime >= 3600000) "HH:mm:ss" else "mm:ss", Locale.getDefault())
        // 按时长格式化，不受设备时区偏移影响
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // Formatting in UTC treats the millisecond count as an elapsed time rather than a clock
        // time in the device's zone.
        return sdf.format(safeTime.toLong())
    }

    /**
     * 生命周期 - 页面暂停时调用
     */
    fun onPause() {
        if (isPlaying) {
            // The position is saved only when the view was playing, so resuming after a manual
            // pause does not restart playback.
            currentPosition = mediaPlayer?.currentPosition ?: 0
            pausePlay()
        }
    }

    /**
     * 生命周期 - 页面恢复时调用
     */
    fun onResume() {
        // If the surface was destroyed while paused, the player was released and isPrepared is
        // false, so nothing resumes here.
        if (currentPosition > 0 && isPrepared) {
            seekTo(currentPosition)
            startPlay()
        }
    }

    /**
     * VideoPlayerView销毁时调用
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing on detach frees the player and clears pending handler posts even if the host
        // never calls release itself.
        release()
    }

    /**
     * 视频播放器监听接口
     */
    interface OnVideoPlayerListener {
        fun onPrepared() // 准备完成
        fun onCompletion() // 播放完成
        fun onError(what: Int, extra: Int) // 错误回调
        fun onBufferingStart() // 开始缓冲
        fun onBufferingEnd() // 缓冲结束
        fun onVideoSizeChanged(width: Int, height: Int) // 视频尺寸改变
        fun onFullscreenChanged(isFullscreen: Boolean) // 全屏状态改变
    }
}
