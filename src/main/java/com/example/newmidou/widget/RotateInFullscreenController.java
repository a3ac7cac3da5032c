package com.example.newmidou.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.newmidou.R;

/**
 * The standard controller (cover, title, tap to play or pause) with a full-screen switch in the
 * bottom right corner, shown once playback has begun. On a RotateVideoView, full screen also turns
 * the screen to landscape. While disabled (setEnable(false)) the switch does nothing.
 */
public class RotateInFullscreenController extends StandardVideoController {

    private final TextView mFullScreenSwitch;
    private boolean mEnable = true;

    public RotateInFullscreenController(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        mFullScreenSwitch = new TextView(context);
        mFullScreenSwitch.setTextColor(Color.WHITE);
        mFullScreenSwitch.setPadding(padding, padding, padding, padding);
        mFullScreenSwitch.setText(R.string.widget_video_full_screen);
        mFullScreenSwitch.setVisibility(GONE);
        mFullScreenSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        addView(mFullScreenSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        mEnable = enable;
    }

    private void toggleFullScreen() {
        if (!mEnable || mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isFullScreen()) {
            mMediaPlayer.stopFullScreen();
        } else {
            mMediaPlayer.startFullScreen();
        }
        onFullScreenChanged(mMediaPlayer.isFullScreen());
    }

    /**
     * Labels the switch for the player's screen mode; RotateVideoView calls it on every change.
     */
    void onFullScreenChanged(boolean fullScreen) {
        mFullScreenSwitch.setText(fullScreen ? R.string.widget_video_exit_full_screen : R.string.widget_video_full_screen);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        boolean started = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED;
        mFullScreenSwitch.setVisibility(started ? VISIBLE : GONE);
        if (mMediaPlayer != null) {
            onFullScreenChanged(mMediaPlayer.isFullScreen());
        }
    }
}
