// Stand-in for DKVideoPlayer 3.x's VideoView (com.dueeeke.videoplayer.player): a plain player view that keeps url and play state and decodes nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.Map;

/**
 * Holds the url and the play state; nothing is decoded or drawn. While playing, the position
 * advances with the clock. State may be read and changed from any thread; the listener and the
 * controller are told on the main thread.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String mUrl;
    private Map<String, String> mHeaders;
    private BaseVideoController mVideoController;
    private OnVideoViewStateChangeListener mStateListener;
    private volatile int mPlayState = STATE_IDLE;
    private volatile boolean mFullScreen;
    private boolean mMute;
    private int mScreenScale;
    private boolean mEnableAudioFocus = true;
    /** Position reached before the current playing stretch, in ms. */
    private long mPlayedBefore;
    /** Clock time at which the current playing stretch began. */
    private long mPlayingSince;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mPlayState);
        }
    }

    public void setOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mStateListener = listener;
    }

    /** Starts playback from the beginning; without a url the player goes to the error state. */
    public void start() {
        synchronized (this) {
            if (TextUtils.isEmpty(mUrl)) {
                mPlayState = STATE_ERROR;
            } else {
                mPlayedBefore = 0;
                mPlayingSince = SystemClock.elapsedRealtime();
                mPlayState = STATE_PLAYING;
            }
        }
        if (mPlayState == STATE_PLAYING) {
            VideoViewManager.instance().setCurrentVideoView(this);
            notifyPlayState(STATE_PREPARING);
            notifyPlayState(STATE_PREPARED);
            notifyPlayState(STATE_PLAYING);
        } else {
            notifyPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        synchronized (this) {
            if (mPlayState != STATE_PLAYING) {
                return;
            }
            mPlayedBefore += SystemClock.elapsedRealtime() - mPlayingSince;
            mPlayState = STATE_PAUSED;
        }
        notifyPlayState(STATE_PAUSED);
    }

    /** Continues a paused playback; does nothing in any other state. */
    public void resume() {
        synchronized (this) {
            if (mPlayState != STATE_PAUSED) {
                return;
            }
            mPlayingSince = SystemClock.elapsedRealtime();
            mPlayState = STATE_PLAYING;
        }
        notifyPlayState(STATE_PLAYING);
    }

    /** Stops playback and returns to idle at position 0 (and to normal screen). */
    public void release() {
        synchronized (this) {
            mPlayedBefore = 0;
            mPlayState = STATE_IDLE;
        }
        VideoViewManager.instance().removeVideoView(this);
        if (mFullScreen) {
            stopFullScreen();
        }
        notifyPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    /** Played time in ms. */
    public synchronized long getCurrentPosition() {
        if (mPlayState == STATE_PLAYING) {
            return mPlayedBefore + SystemClock.elapsedRealtime() - mPlayingSince;
        }
        return mPlayedBefore;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void startFullScreen() {
        if (mFullScreen) {
            return;
        }
        mFullScreen = true;
        notifyPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!mFullScreen) {
            return;
        }
        mFullScreen = false;
        notifyPlayerState(PLAYER_NORMAL);
    }

    /** Leaves full screen if in it; returns whether the back press was used. */
    public boolean onBackPressed() {
        if (mFullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
    }

    public void setEnableAudioFocus(boolean enableAudioFocus) {
        mEnableAudioFocus = enableAudioFocus;
    }

    private void notifyPlayState(final int playState) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mVideoController != null) {
                    mVideoController.setPlayState(playState);
                }
                if (mStateListener != null) {
                    mStateListener.onPlayStateChanged(playState);
                }
            }
        });
    }

    private void notifyPlayerState(final int playerState) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mStateListener != null) {
                    mStateListener.onPlayerStateChanged(playerState);
                }
            }
        });
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
