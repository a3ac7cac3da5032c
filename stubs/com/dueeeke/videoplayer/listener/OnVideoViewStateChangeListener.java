// Stand-in for DKVideoPlayer 3.x's OnVideoViewStateChangeListener (com.dueeeke.videoplayer.listener): told of screen mode and playback state changes.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    /** playerState: 10 normal, 11 full screen. */
    void onPlayerStateChanged(int playerState);

    /** playState: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused. */
    void onPlayStateChanged(int playState);
}
