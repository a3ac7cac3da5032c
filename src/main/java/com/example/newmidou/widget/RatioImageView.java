/*
 * Reads the ratio attribute once at construction. onMeasure swaps both specs for exact ones built
 * from the width whenever the ratio is positive and the width has a bound. A view built with the
 * one-argument constructor has no attributes, so its ratio stays 0 and it measures normally.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.newmidou.R;

/**
 * An ImageView whose height follows its width: height = width * ratio when the ratio attribute is
 * above 0, otherwise it measures like a plain ImageView.
 */
public class RatioImageView extends AppCompatImageView {

    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width carries no usable size to scale, so those measures are left to the
        // plain ImageView.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 300 with ratio 0.75 gives height 225. Both specs are made exact
            // so that the drawable's own size cannot change the result.
            int height = (int) (width * ratio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
