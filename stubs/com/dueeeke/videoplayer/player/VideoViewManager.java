// Stand-in for DKVideoPlayer 3.x's VideoViewManager (com.dueeeke.videoplayer.player): knows the player that last started.
package com.dueeeke.videoplayer.player;

/**
 * Tracks the VideoView that started last (until it is released), so a screen can release it or
 * pass it the back press.
 */
public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private VideoView mCurrentVideoView;

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    synchronized void setCurrentVideoView(VideoView videoView) {
        mCurrentVideoView = videoView;
    }

    synchronized void removeVideoView(VideoView videoView) {
        if (mCurrentVideoView == videoView) {
            mCurrentVideoView = null;
        }
    }

    /** Releases the current player, if any. */
    public void release() {
        VideoView current;
        synchronized (this) {
            current = mCurrentVideoView;
        }
        if (current != null) {
            current.release();
        }
    }

    /** Passes the back press to the current player; false when there is none or it did not use it. */
    public boolean onBackPressed() {
        VideoView current;
        synchronized (this) {
            current = mCurrentVideoView;
        }
        return current != null && current.onBackPressed();
    }
}
