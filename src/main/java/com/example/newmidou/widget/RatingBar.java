/*
 * Reads star size, spacing, step, colours and the starting rating from attributes, and measures
 * one row of stars. onDraw paints every star in the empty colour, then paints it again in the fill
 * colour, clipped to the part of it that the rating covers. A touch is turned into a star index
 * and a fraction within that star, rounded up to the step. setStar changes the rating from code
 * without calling the listener.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.newmidou.R;

/**
 * Draws a row of starCount stars, filled up to the rating (whole or half stars by starStep).
 * Once an OnRatingChangeListener is set (or the view is android:clickable), a tap or drag sets
 * the rating from the touched star and reports it to the listener; without either it only shows
 * the rating.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private int starCount;
    private float starSize;
    private float starPadding;
    private float starStep;
    private float rating;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        starSize = a.getDimension(R.styleable.RatingBar_starSize, 16 * density);
        starPadding = a.getDimension(R.styleable.RatingBar_starPadding, 4 * density);
        // The rounding unit for touched ratings: the default 1 gives whole stars and 0.5 gives
        // half stars. onDraw does not round; it fills whatever fraction the rating holds.
        starStep = a.getFloat(R.styleable.RatingBar_starStep, 1f);
        fillPaint.setColor(a.getColor(R.styleable.RatingBar_starFillColor,
                ContextCompat.getColor(context, R.color.widget_star_fill)));
        emptyPaint.setColor(a.getColor(R.styleable.RatingBar_starEmptyColor,
                ContextCompat.getColor(context, R.color.widget_star_empty)));
        // Unlike setStar, this value is not clamped, but onDraw limits each star's fill to 0..1,
        // so a value outside 0..starCount draws as all empty or all full.
        rating = a.getFloat(R.styleable.RatingBar_starRating, 0f);
        a.recycle();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /**
     * Shows the given rating, kept within 0..starCount.
     */
    public void setStar(float star) {
        // For example, 7 with five stars becomes 5 and -1 becomes 0. The listener is not called
        // here.
        rating = Math.max(0, Math.min(starCount, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding plus the stars plus the gaps between them. With the defaults, five stars of 16dp
        // with 4dp gaps give 5*16 + 4*4 = 96dp of content width; resolveSize then fits this to the
        // parent's spec.
        int width = (int) (getPaddingLeft() + getPaddingRight() + starCount * starSize + (starCount - 1) * starPadding);
        int height = (int) (getPaddingTop() + getPaddingBottom() + starSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // How much of star i the rating covers. With rating 3.5, star 3 gets 0.5 and is filled
            // over its left half, and star 4 gets -0.5, which becomes 0 and is left empty.
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                // Saving and restoring the canvas keeps this star's clip from also cutting off the
                // stars drawn after it.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star inside the square at (left, top) of side starSize.
     */
    private void buildStar(float left, float top) {
        starPath.reset();
        float cx = left + starSize / 2;
        float cy = top + starSize / 2;
        float outer = starSize / 2;
        // Ten points alternate between the outer radius and 0.382 of it. They are 36 degrees apart
        // and start at -90 degrees, so the first point is the top tip.
        float inner = outer * 0.382f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches change the rating only while the view is enabled and also has a listener or is
        // clickable; otherwise the default View handling applies.
        if ((onRatingChangeListener == null && !isClickable()) || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                float cell = starSize + starPadding;
                // The touch position is split into a star and a place inside it. With 16px stars
                // and 4px gaps each cell is 20px, so x=45 gives index 2 and inStar (45-40)/16 =
                // 0.3125. That becomes 2.5 with step 0.5, or 3 with step 1. A touch in a gap, such
                // as x=37, gives inStar 1.06, which is clamped to 1, for 2.
                int index = (int) (x / cell);
                float inStar = Math.min(1, Math.max(0, (x - index * cell) / starSize));
                // The touched star counts up to the next step, so touching any part of the first
                // star gives at least one step.
                float value = index + (float) Math.ceil(inStar / starStep) * starStep;
                // A touch left of the first star gives 0 here (the int cast rounds -0.25 toward
                // 0), which is lifted to one step; a touch past the last star is capped at
                // starCount.
                value = Math.max(starStep, Math.min(starCount, value));
                // The listener hears only real changes, so dragging within the same step does not
                // repeat calls.
                if (value != rating) {
                    rating = value;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
                // On release, performClick runs any click listener and the accessibility click
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Consuming DOWN is what makes the following MOVE and UP events reach this view.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
