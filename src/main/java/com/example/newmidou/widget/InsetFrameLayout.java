/*
 * Takes the left, top and right system window insets into mInsets and consumes them, so the frame
 * itself only reacts to the bottom inset. Both the older fitSystemWindows path and
 * onApplyWindowInsets fill the same array. getInsets returns that live array rather than a copy;
 * index 3 is never written and stays 0.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class InsetFrameLayout extends FrameLayout {
    public InsetFrameLayout(Context context) {
        super(context);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int[] mInsets = new int[4];

    public final int[] getInsets() {
        return mInsets;
    }

    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= 19) {
            mInsets[0] = insets.left;
            mInsets[1] = insets.top;
            mInsets[2] = insets.right;
            // With the three sides zeroed, the superclass pads only for the bottom.
            insets.left = insets.top = insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= 20) {
            mInsets[0] = insets.getSystemWindowInsetLeft();
            mInsets[1] = insets.getSystemWindowInsetTop();
            mInsets[2] = insets.getSystemWindowInsetRight();
            // For example, insets of (0, 63, 0, 126) reach the superclass as (0, 0, 0, 126).
            insets = super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        }
        return insets;
    }

}
