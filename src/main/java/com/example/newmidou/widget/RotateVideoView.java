/*
 * Wraps the player's enter and exit of full screen. Entering saves the activity's requested
 * orientation and forces sensor landscape; leaving restores it. Both then relabel the controller
 * when it is a RotateInFullscreenController. An OrientationEventListener runs only while
 * auto-rotate is on and the view is attached, and moves the player in and out of full screen by
 * the device's angle. mEnable blocks touches at both the intercept and the touch step.
 */
package com.example.newmidou.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.OrientationEventListener;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * A VideoView that turns its activity to landscape while in full screen and restores the earlier
 * orientation when leaving it. With auto-rotate on, holding the device sideways while playing
 * enters full screen and holding it upright again leaves it. setEnable(false) makes the player
 * ignore touches, so its controller cannot be used.
 */
public class RotateVideoView extends VideoView {

    private boolean mAutoRotate;
    private boolean mEnable = true;
    /**
     * Cleared on entering full screen and set once a landscape reading arrives during it. An
     * upright reading then leaves full screen only after the device has really been turned
     * sideways, not right after the switch was tapped while the device was held upright.
     */
    private boolean mLandscapeSinceFullScreen;
    /**
     * Stays UNSPECIFIED until the first full screen, where the activity's current request is saved
     * here so that stopFullScreen can restore it.
     */
    private int mOrientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private OrientationEventListener mOrientationListener;
    /**
     * Held to reach the RotateInFullscreenController methods, which the base controller type
     * lacks.
     */
    private BaseVideoController mController;

    public RotateVideoView(Context context) {
        super(context);
    }

    public RotateVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether the device's orientation moves the player in and out of full screen.
     */
    public void setAutoRotate(boolean autoRotate) {
        mAutoRotate = autoRotate;
        // When the view is not yet attached, the listener is started later by onAttachedToWindow.
        if (autoRotate && isAttachedToWindow()) {
            enableOrientationListener();
        } else if (!autoRotate) {
            disableOrientationListener();
        }
    }

    /**
     * false makes the player and its controller ignore touches; true restores them.
     */
    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public void setVideoController(BaseVideoController controller) {
        mController = controller;
        super.setVideoController(controller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, every touch is intercepted, so the controller's children never see it,
        // and onTouchEvent then consumes it.
        return !mEnable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !mEnable || super.onTouchEvent(event);
    }

    @Override
    public void startFullScreen() {
        // Without this guard, a second call would save the landscape request it made itself over
        // the real earlier orientation.
        if (isFullScreen()) {
            return;
        }
        mLandscapeSinceFullScreen = false;
        Activity activity = getActivity();
        if (activity != null) {
            // The current request is read before it is replaced; swapping these two steps would
            // save landscape.
            mOrientationBeforeFullScreen = activity.getRequestedOrientation();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        super.startFullScreen();
        // Runs after super so that isFullScreen already reports the new mode when the label is
        // chosen.
        onFullScreenChanged();
    }

    @Override
    public void stopFullScreen() {
        // Returning early keeps a saved orientation from being applied when the player is not in
        // full screen.
        if (!isFullScreen()) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(mOrientationBeforeFullScreen);
        }
        super.stopFullScreen();
        onFullScreenChanged();
    }

    private void onFullScreenChanged() {
        if (!(mController instanceof RotateInFullscreenController)) {
            return;
        }
        final RotateInFullscreenController controller = (RotateInFullscreenController) mController;
        final boolean fullScreen = isFullScreen();
        // release() may run off the main thread; the controller's views change on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            controller.onFullScreenChanged(fullScreen);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    controller.onFullScreenChanged(fullScreen);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoRotate) {
            enableOrientationListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The sensor listener is stopped on detach, so no orientation callbacks reach a view that
        // is off screen.
        disableOrientationListener();
        super.onDetachedFromWindow();
    }

    private void enableOrientationListener() {
        if (mOrientationListener == null) {
            mOrientationListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // The angle is unknown while the device lies flat; such readings change
                    // nothing.
                    if (orientation == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    // Landscape readings are 60-120 or 240-300 degrees, and portrait readings are
                    // within 30 degrees of 0. Angles in between, such as 45, change nothing, which
                    // keeps the mode from flickering near the edges. For example, 90 while playing
                    // enters full screen, and a later 10 leaves it.
                    boolean landscape = (orientation >= 60 && orientation <= 120) || (orientation >= 240 && orientation <= 300);
                    boolean portrait = orientation <= 30 || orientation >= 330;
                    // Only a playing video enters full screen this way; a paused or idle player
                    // ignores the turn.
                    if (landscape && isPlaying() && !isFullScreen()) {
                        startFullScreen();
                    } else if (landscape && isFullScreen()) {
                        mLandscapeSinceFullScreen = true;
                    } else if (portrait && isFullScreen() && mLandscapeSinceFullScreen) {
                        stopFullScreen();
                    }
                }
            };
        }
        mOrientationListener.enable();
    }

    private void disableOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * Walks down the chain of wrapped contexts to the Activity. When there is none it returns
     * null, and the callers then leave the orientation untouched.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
