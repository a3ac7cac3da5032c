// Stand-in for DKVideoPlayer 3.x's StandardVideoController (com.dueeeke.videocontroller): plain overlay with a cover image and title; a tap plays or pauses.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shows the cover image (getThumb) until playback starts and the title along the top. When
 * enabled, a tap starts an idle player, pauses a playing one and resumes a paused one.
 */
public class StandardVideoController extends BaseVideoController {

    private final ImageView mThumb;
    private final TextView mTitle;
    private boolean mEnable = true;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public ImageView getThumb() {
        return mThumb;
    }

    /** Enables or disables the tap control. */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    private void togglePlay() {
        if (!mEnable || mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            return;
        }
        // resume() only acts on a paused player; any other state starts over.
        mMediaPlayer.resume();
        if (!mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    @Override
    public void setPlayState(int playState) {
        boolean showThumb = playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR;
        mThumb.setVisibility(showThumb ? VISIBLE : GONE);
    }
}
