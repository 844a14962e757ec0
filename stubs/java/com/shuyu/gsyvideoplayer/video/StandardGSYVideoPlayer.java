/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer), not served on
   Maven Central: a plain stand-in for a player. A FrameLayout that inflates getLayoutId() (back,
   title, start, loading and fullscreen over a SurfaceView), keeps the URL and title, and plays
   through android.media.MediaPlayer, calling the changeUiTo* hooks as its state changes. The back and
   fullscreen buttons only reach onClick, where subclasses handle them. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;

public class StandardGSYVideoPlayer extends FrameLayout implements View.OnClickListener {
    private static final int NORMAL = 0, PREPARING = 1, PLAYING = 2, BUFFERING = 3, PAUSE = 4,
            COMPLETE = 5, ERROR = 6;

    protected String mOriginUrl;
    private String mTitle;
    /**
     * Kept but never read in this stub, so nothing is cached, whereas the library caches the
     * stream while playing when this is true.
     */
    private boolean mCacheWithPlay;
    /**
     * Kept but never read in this stub. In the library, this flag turns swipes on the video into
     * seek, volume and brightness gestures; this stub has no gestures at all.
     */
    private boolean mTouchWiget;
    private int mState = NORMAL;
    private boolean mPrepared;
    private boolean mShowing = true;
    private MediaPlayer mPlayer;
    private SurfaceHolder mHolder;
    private ImageView mBackButton, mFullscreenButton, mStartButton;
    private TextView mTitleView;
    private View mTopContainer, mBottomContainer, mLoading;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected int getLayoutId() {
        return R.layout.gsy_video_layout_standard;
    }

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        SurfaceView surface = findViewById(R.id.surface_container);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override public void surfaceCreated(SurfaceHolder holder) {
                mHolder = holder;
                if (mPlayer != null) mPlayer.setDisplay(holder);
            }

            @Override public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {}

            @Override public void surfaceDestroyed(SurfaceHolder holder) {
                mHolder = null;
                if (mPlayer != null) mPlayer.setDisplay(null);
            }
        });
        surface.setOnClickListener(this);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mLoading = findViewById(R.id.loading);
        mTitleView = findViewById(R.id.title);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mStartButton = findViewById(R.id.start);
        mBackButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mStartButton.setOnClickListener(this);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        releasePlayer();
        mOriginUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title;
        mTitleView.setText(title);
        mState = NORMAL;
        changeUiToNormal();
        return true;
    }

    public void startPlayLogic() {
        releasePlayer();
        mState = PREPARING;
        changeUiToPreparingShow();
        GSYVideoManager.instance().playerStarted(this);
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mState == PAUSE) {
                changeUiToPauseShow();
            } else {
                mp.start();
                mState = PLAYING;
                changeUiToPlayingShow();
            }
        });
        player.setOnCompletionListener(mp -> {
            mState = COMPLETE;
            changeUiToCompleteShow();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            onPlayError();
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mState == PLAYING) {
                mState = BUFFERING;
                changeUiToPlayingBufferingShow();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mState == BUFFERING) {
                mState = PLAYING;
                changeUiToPlayingShow();
            }
            return false;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(mOriginUrl));
            if (mHolder != null) player.setDisplay(mHolder);
            player.prepareAsync();
        } catch (Exception e) {
            onPlayError();
        }
    }

    private void onPlayError() {
        releasePlayer();
        mState = ERROR;
        changeUiToError();
    }

    public void onVideoPause() {
        if (mState == PLAYING || mState == BUFFERING) {
            mPlayer.pause();
            mState = PAUSE;
            changeUiToPauseShow();
        } else if (mState == PREPARING) {
            mState = PAUSE;
        }
    }

    public void onVideoResume() {
        if (mState != PAUSE) return;
        if (mPrepared) {
            mPlayer.start();
            mState = PLAYING;
            changeUiToPlayingShow();
        } else {
            mState = PREPARING;
        }
    }

    public void onVideoReset() {
        releasePlayer();
        mState = NORMAL;
        changeUiToNormal();
    }

    public void release() {
        releasePlayer();
        mState = NORMAL;
        GSYVideoManager.instance().playerReleased(this);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    public boolean isInPlayingState() {
        return mState == PREPARING || mState == PLAYING || mState == BUFFERING || mState == PAUSE;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    /** With isTouchWiget(), the Kotlin property form `isTouchWiget = true` that a caller uses. */
    public void setTouchWiget(boolean isTouchWiget) {
        mTouchWiget = isTouchWiget;
    }

    public boolean isTouchWiget() {
        return mTouchWiget;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.start) {
            if (mState == PLAYING || mState == BUFFERING) onVideoPause();
            else if (mState == PAUSE) onVideoResume();
            else if (mState != PREPARING) startPlayLogic();
        } else if (id == R.id.surface_container) {
            if (mShowing) hideByState();
            else showByState();
        }
    }

    private void showByState() {
        switch (mState) {
            case PREPARING: changeUiToPreparingShow(); break;
            case PLAYING: changeUiToPlayingShow(); break;
            case BUFFERING: changeUiToPlayingBufferingShow(); break;
            case PAUSE: changeUiToPauseShow(); break;
            case COMPLETE: changeUiToCompleteShow(); break;
            case ERROR: changeUiToError(); break;
            default: changeUiToNormal();
        }
    }

    private void hideByState() {
        switch (mState) {
            case PREPARING: changeUiToPrepareingClear(); break;
            case BUFFERING: changeUiToPlayingBufferingClear(); break;
            case COMPLETE: changeUiToCompleteClear(); break;
            default: changeUiToClear();
        }
    }

    /** Shows or hides the bars, the start button (with the play or pause icon) and the loading view. */
    private void showWidgets(boolean bars, boolean start, boolean loading) {
        mShowing = bars;
        int barState = bars ? VISIBLE : INVISIBLE;
        setViewShowState(mTopContainer, barState);
        setViewShowState(mBottomContainer, barState);
        setViewShowState(mStartButton, start ? VISIBLE : INVISIBLE);
        setViewShowState(mLoading, loading ? VISIBLE : INVISIBLE);
        mStartButton.setImageResource(mState == PLAYING || mState == BUFFERING
                ? R.drawable.gsy_video_pause : R.drawable.gsy_video_play);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    protected void changeUiToNormal() { showWidgets(true, true, false); }

    protected void changeUiToPreparingShow() { showWidgets(true, false, true); }

    protected void changeUiToPrepareingClear() { showWidgets(false, false, true); }

    protected void changeUiToPlayingShow() { showWidgets(true, true, false); }

    protected void changeUiToClear() { hideAllWidget(); }

    protected void changeUiToPlayingBufferingShow() { showWidgets(true, false, true); }

    protected void changeUiToPlayingBufferingClear() { showWidgets(false, false, true); }

    protected void changeUiToPauseShow() { showWidgets(true, true, false); }

    protected void changeUiToCompleteShow() { showWidgets(true, true, false); }

    protected void changeUiToCompleteClear() { hideAllWidget(); }

    protected void changeUiToError() { showWidgets(true, true, false); }

    protected void hideAllWidget() { showWidgets(false, false, false); }
}
