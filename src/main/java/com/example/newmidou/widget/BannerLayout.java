/*
 * Wraps the carousel so that autoplay pauses while a finger is down and resumes when it is lifted
 * or the gesture is cancelled. isTouching shows the current state.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

/**
 * 轮播图
 */

public class BannerLayout extends Banner {
    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    /**
     * Set on touch down and cleared on touch up or cancel.
     */
    public boolean isTouching = false;//是否在被触碰
    /**
     * Only DOWN, UP and CANCEL change state; MOVE and other actions leave autoplay as it is. Every
     * event still goes to super, so swiping between pages keeps working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                startAutoPlay();
                break;
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
