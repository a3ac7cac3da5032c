// Stand-in for DKVideoPlayer 3.x's BaseVideoController (com.dueeeke.videoplayer.controller): the overlay a VideoView shows over its picture and keeps up to date.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * A controller is added over its {@link VideoView}, which tells it of every state change.
 */
public abstract class BaseVideoController extends FrameLayout {

    protected VideoView mMediaPlayer;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaPlayer(VideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** Called with the player's play state (see VideoView.STATE_*). */
    public abstract void setPlayState(int playState);
}
