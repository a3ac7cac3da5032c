package com.norsarix.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.norsarix.library.R;

/**
 * Button whose background is drawn from colours: a solid fill, a stroke and rounded corners, set
 * in the layout (styleable BGButton) or with setNormalSolid and setNormalStroke. Without any of them it keeps the
 * background the layout gives it.
 */
public class BGButton extends AppCompatButton {

    private GradientDrawable normal;

    public BGButton(Context context) {
        this(context, null);
    }

    public BGButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public BGButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGButton);
        if (a.hasValue(R.styleable.BGButton_lib_solidColor) || a.hasValue(R.styleable.BGButton_lib_strokeColor)
                || a.hasValue(R.styleable.BGButton_lib_cornerRadius)) {
            GradientDrawable drawable = normalDrawable();
            drawable.setColor(a.getColor(R.styleable.BGButton_lib_solidColor, 0));
            drawable.setStroke(a.getDimensionPixelSize(R.styleable.BGButton_lib_strokeWidth, 0),
                    a.getColor(R.styleable.BGButton_lib_strokeColor, 0));
            drawable.setCornerRadius(a.getDimension(R.styleable.BGButton_lib_cornerRadius, 0));
        }
        a.recycle();
    }

    private GradientDrawable normalDrawable() {
        if (normal == null) {
            normal = new GradientDrawable();
            normal.setShape(GradientDrawable.RECTANGLE);
            setBackground(normal);
        }
        return normal;
    }

    /**
     * Fills the button with color.
     */
    public void setNormalSolid(int color) {
        normalDrawable().setColor(color);
    }

    /**
     * Draws a stroke of width pixels in color around the button.
     */
    public void setNormalStroke(int width, int color) {
        normalDrawable().setStroke(width, color);
    }
}
