/*
 * Draws the view's drawable as a circle, as a rounded rectangle with optionally square corners, or
 * unchanged, with an optional stroked border and an optional watermark bitmap on top. Settings
 * come from XML attributes in the constructor and from setters, each of which calls invalidate so
 * that the next onDraw picks them up. onSizeChanged computes the watermark rectangle from the view
 * size, the chosen corner and the paddings, and drawWatermark reads that rectangle, so it must
 * have run before a watermark is drawn. onDraw turns the drawable into a bitmap and paints it
 * through a scaled BitmapShader, inset by the border, then draws the watermark in view
 * coordinates.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;

import com.example.newmidou.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 自定义圆角/圆形/矩形ImageView
 */

public class RoundCornerImageView extends AppCompatImageView {
    /**
     * Values for mType; TYPE_NONE, or a drawable that is neither a bitmap nor a colour, hands
     * drawing to the ImageView itself.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUNDED_RECT = 2;

    /**
     * Shape mode, compared against the TYPE_ constants in onDraw; it defaults to
     * TYPE_ROUNDED_RECT.
     */
    private int mType;
    /**
     * Corner radius in pixels for TYPE_ROUNDED_RECT, measured at the outer edge; onDraw derives
     * the border and image radii from it.
     */
    private int mRectRoundRadius;
    private int mBorderColor;
    /**
     * Border stroke width in pixels; the image is inset by this amount on each side.
     */
    private int mBorderWidth;
    
    /**
     * Paint whose shader carries the bitmap, so any shape drawn with it is filled with the image.
     */
    private Paint mPaintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rectangles reused on each draw for the image outline and the border outline.
     */
    private RectF mRectBitmap = new RectF();
    private RectF mRectBorder = new RectF();
    private BitmapShader mShader;
    /**
     * Bitmap that the current mShader was built from, kept so the shader is rebuilt only when the
     * drawable's bitmap changes.
     */
    private Bitmap mRawBitmap;
    /**
     * Scale applied to the shader so the bitmap stretches over the inner image area.
     */
    private Matrix mMatrix = new Matrix();
    // 是否局部圆角
    private boolean mCornersTopLeft;
    /**
     * Each corner flag defaults to true; a false flag makes onDraw paint a square patch over that
     * corner.
     */
    private boolean mCornersTopRight;
    private boolean mCornersBottomLeft;
    private boolean mCornersBottomRight;
    // 是否强制成正方形
    private boolean mIsSquare;

    //是否显示水印
    private boolean mIsWatermark;
    //水印用的bitmap
    private Bitmap mWatermarkBitmap;
    //自定义水印大小
    private int mWatermarkWidth;
    /**
     * A negative width or height means unset; onSizeChanged replaces it with a default on the
     * first size change.
     */
    private int mWatermarkHeight;
    //水印位置
    private RectF mWatermarkSrcRect;
    //水印相对Imageview位置
    public static final int LOCATE_LEFT_TO_TOP = 0;
    public static final int LOCATE_RIGHT_TO_TOP = 1;
    public static final int LOCATE_LEFT_TO_BOTTOM = 2;
    public static final int LOCATE_RIGHT_TO_BOTTOM = 3;
    public static final int LOCATE_CENTER = 4;
    @IntDef({LOCATE_LEFT_TO_TOP, LOCATE_RIGHT_TO_TOP, LOCATE_LEFT_TO_BOTTOM, LOCATE_RIGHT_TO_BOTTOM, LOCATE_CENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Locate {
    }

    /**
     * Corner or centre used by onSizeChanged; the default places the watermark at the bottom
     * right.
     */
    @Locate
    private int mWatermarkCurrentLocate = LOCATE_RIGHT_TO_BOTTOM;
    //水印与边界的间距
    private int mWatermarkPaddingLeft;
    private int mWatermarkPaddingRight;
    private int mWatermarkPaddingTop;
    private int mWatermarkPaddingBottom;
    //水印imageView比例
    private int mWatermarkScale = 5;

    /**
     * Paint used both for the offscreen layer and for the watermark bitmap; filtering smooths the
     * bitmap when it is stretched into the target rectangle.
     */
    private Paint mWatermarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Xfermode mWatermarkXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        mType = typedArray.getInt(R.styleable.RoundCornerImageView_android_type, TYPE_ROUNDED_RECT);
        // The default radius is 6dp; at density 3 that is 6 × 3 + 0.5 = 18.5, truncated to 18 px.
        mRectRoundRadius = typedArray.getDimensionPixelSize(R.styleable.RoundCornerImageView_android_roundRadius, dp2px(6));
        mBorderColor = typedArray.getColor(R.styleable.RoundCornerImageView_android_borderColor, Color.TRANSPARENT);
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundCornerImageView_android_borderWidth, dp2px(0));
        // 是否局部圆角
        mCornersTopLeft = typedArray.getBoolean(R.styleable.RoundCornerImageView_android_top_left_corner, true);
        mCornersTopRight = typedArray.getBoolean(R.styleable.RoundCornerImageView_android_top_right_corner, true);
        mCornersBottomLeft = typedArray.getBoolean(R.styleable.RoundCornerImageView_android_bottom_left_corner, true);
        mCornersBottomRight = typedArray.getBoolean(R.styleable.RoundCornerImageView_android_bottom_right_corner, true);
        // 是否强制成正方形
        mIsSquare = typedArray.getBoolean(R.styleable.RoundCornerImageView_android_is_square, false);
        // 添加水印xml属性
        int watermarkId = typedArray.getResourceId(R.styleable.RoundCornerImageView_android_watermark, R.mipmap.logo);
        // The watermark image is decoded here even when watermarks are off, and R.mipmap.logo is
        // used when no attribute is given.
        mWatermarkBitmap = BitmapFactory.decodeResource(getResources(), watermarkId);
        mIsWatermark = typedArray.getBoolean(R.styleable.RoundCornerImageView_android_is_watermark, false);

        // getLayoutDimension returns -1 for match_parent and -2 for wrap_content, so both count as
        // unset, like a missing attribute, and get a default size in onSizeChanged.
        mWatermarkWidth = typedArray.getLayoutDimension(R.styleable.RoundCornerImageView_android_watermark_width, -1);
        mWatermarkHeight = typedArray.getLayoutDimension(R.styleable.RoundCornerImageView_android_watermark_height, -1);

        // These defaults of 10 are returned as raw pixels, not converted from dp.
        mWatermarkPaddingLeft = typedArray.getLayoutDimension(R.styleable.RoundCornerImageView_android_watermark_paddingLeft, 10);
        mWatermarkPaddingTop = typedArray.getLayoutDimension(R.styleable.RoundCornerImageView_android_watermark_paddingTop, 10);
        mWatermarkPaddingRight = typedArray.getLayoutDimension(R.styleable.RoundCornerImageView_android_watermark_paddingRight, 10);
        mWatermarkPaddingBottom = typedArray.getLayoutDimension(R.styleable.RoundCornerImageView_android_watermark_paddingBottom, 10);
        // Recycling returns the TypedArray to the framework pool, so it must not be read after
        // this line.
        typedArray.recycle();
    }

    /**
     * Takes one of the TYPE_ constants; the new shape appears on the next draw.
     */
    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        mRectRoundRadius = roundRadius;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    // 是否有局部圆角
    public void setArbitrarilyRound(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        mCornersTopLeft = topLeft;
        mCornersTopRight = topRight;
        mCornersBottomLeft = bottomLeft;
        mCornersBottomRight = bottomRight;
        invalidate();
    }

    // 是否强制成正方形
    public void setIsSquare(boolean isSquare) {
        mIsSquare = isSquare;
        invalidate();
    }
    //是否显示水印
    public void setShowWatermark(boolean showWatermark) {
        mIsWatermark = showWatermark;
        invalidate();
    }
    //水印Bitmap
    public Bitmap getWatermarkBitmap() {
        return mWatermarkBitmap;
    }
    public void setWatermarkBitmap(Bitmap watermarkBitmap) {
        mWatermarkBitmap = watermarkBitmap;
        invalidate();
    }
    //设置水印位置
    @Locate
    public int getWatermarkCurrentLocate() {
        return mWatermarkCurrentLocate;
    }
    /**
     * Unlike the other watermark setters, this one needs the rectangle recomputed, not just a
     * redraw.
     */
    public void setCurrentLocate(@Locate int currentLocate) {
        mWatermarkCurrentLocate = currentLocate;
        // Before the first layout the size is still 0, and onSizeChanged will run with the real
        // size later, so the rebuild is skipped.
        if (getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        }
        invalidate();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 yields the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED; this provisional size is read only when a square is forced.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec)
        );
        // 是否强制成正方形
        if (mIsSquare) {
            // Both specs become EXACTLY at the measured width, so an AT_MOST 400 by AT_MOST 800
            // request yields a 400 by 400 view.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),MeasureSpec.EXACTLY);
            heightMeasureSpec = widthMeasureSpec;
        }
        
        // The parent measurement sets the final size, so without the square flag the provisional
        // size above is overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Runs on every size change, and on each setCurrentLocate after layout, rebuilding
     * mWatermarkSrcRect from scratch.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //设置默认的大小
        if (mWatermarkWidth < 0) {
            // The default width is a fifth of the view width (mWatermarkScale is 5), so w = 500
            // gives 100. Once set, the field is no longer negative, so later size changes keep it.
            mWatermarkWidth = w / mWatermarkScale ;
        }
        if (mWatermarkHeight < 0) {
            // The height keeps the bitmap's aspect ratio: a 200 by 80 bitmap at width 100 gives
            // 100 / 200 × 80 = 40.
            mWatermarkHeight = (int) (((float) mWatermarkWidth / mWatermarkBitmap.getWidth()) * mWatermarkBitmap.getHeight());
        }

        // All edges start at 0, so an unknown corner value leaves an empty rectangle at the
        // origin.
        int left = 0, top = 0, right = 0, bottom = 0;
        // The watermark rectangle is built here. setCurrentLocate rebuilds it once the view has a
        // size; setWatermarkBitmap just invalidates.
        switch (mWatermarkCurrentLocate) {
            case LOCATE_LEFT_TO_TOP:
                //水印左边缘=mWatermarkPaddingLeft
                left = mWatermarkPaddingLeft;
                //水印上边缘=mWatermarkPaddingTop
                top = mWatermarkPaddingTop;
                //水印右边缘=mWatermarkPaddingLeft + mWatermarkWidth;
                right = mWatermarkPaddingLeft + mWatermarkWidth;
                //水印下边缘=mWatermarkPaddingTop + mWatermarkHeight;
                bottom = mWatermarkPaddingTop + mWatermarkHeight;
                break;
            case LOCATE_RIGHT_TO_TOP:
                //水印左边缘== 这个imageView宽-水印平铺宽 -右填充
                left = w - mWatermarkWidth - mWatermarkPaddingRight;
                //水印上边缘==顶部padding
                top = mWatermarkPaddingTop;
                //水印右边缘== 左边缘+平铺宽
                right = left + mWatermarkWidth ;
                //水印下边缘==顶部+平铺高
                bottom = top + mWatermarkHeight;
                break;
            case LOCATE_LEFT_TO_BOTTOM:
                //水印左边缘=左边缘padding
                left = mWatermarkPaddingLeft;
                //水印上边缘==这个imageview的高-水印平铺高 -下填充
                top = h - mWatermarkPaddingBottom - mWatermarkHeight;
                //水印右边缘==左+平铺宽
                right = left + mWatermarkWidth;
                //水印下边缘==这个imageview的高-下填充
                bottom = h - mWatermarkPaddingBottom;
                break;
            // With w = 500, h = 300, paddings of 10 and a 100 by 40 watermark, the edges are left
            // 390, top 250, right 490 and bottom 290.
            case LOCATE_RIGHT_TO_BOTTOM:
                //水印左边缘= 这个imageview宽-右填充 - 水印平铺宽
                left = w - mWatermarkPaddingRight -mWatermarkWidth;
                //水印上边缘=这个imageview高 -下填充 -水印平铺高
                top = h - mWatermarkPaddingBottom - mWatermarkHeight;
                //水印右边缘=这个imageview宽-右填充
                right = w - mWatermarkPaddingRight;
                //水印下边缘=这个imageview高-下填充
                bottom = h - mWatermarkPaddingBottom;


                break;
            // Halves are taken with shifts, so odd sizes lose a pixel: a width of 101 gives 50 on
            // each side of the centre, 100 in total. Paddings are ignored in this case.
            case LOCATE_CENTER:
                //水印左边缘=一半宽-一半平铺宽
                left = (w >> 1) - (mWatermarkWidth >> 1);
                //水印上边缘=一半高-一半平铺高
                top = (h >> 1) - (mWatermarkHeight >> 1);
                //水印右边缘=一半宽+一半平铺宽
                right = (w >> 1) + (mWatermarkWidth >> 1) ;
                //水印下边缘=一半高+一半平铺高
                bottom = (h >> 1) + (mWatermarkHeight >> 1);
                break;
            default:
                break;
        }
        // A new RectF is created on each call, so drawWatermark always reads the latest edges.
        mWatermarkSrcRect = new RectF(left, top, right, bottom);
    }

    /**
     * The shaped path draws the image itself instead of calling super, so ImageView scale types
     * and the image matrix don't apply to it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = getBitmap(drawable);
        // Drawables other than bitmaps and colours give null and fall back to standard ImageView
        // drawing.
        if (bitmap == null || mType == TYPE_NONE) {
            super.onDraw(canvas);
        } else {
            //圆形时宽高都取View宽/高中较小的值
            int width = getWidth();
            int height = getHeight();
            // A circle uses the smaller side for both dimensions and sits in the top-left square
            // of that size; a rounded rectangle uses the full view.
            int imageSize = Math.min(width, height);
            float imageWidth = mType == TYPE_CIRCLE ? imageSize : width;
            float imageHeight = mType == TYPE_CIRCLE ? imageSize : height;

            float borderOffset = mBorderWidth / 2f;
            // Twice the border width is taken from each dimension, one border on each side of the
            // image.
            float canvasOffset = mBorderWidth * 2;
            // The shader is built only for a new bitmap; a ColorDrawable yields a new bitmap on
            // each call, so in that case it is rebuilt on every draw.
            if (mShader == null || !bitmap.equals(mRawBitmap)) {
                mRawBitmap = bitmap;
                mShader = new BitmapShader(mRawBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            // The scale maps the bitmap onto the inner area: a 50 by 50 bitmap in a 100-pixel
            // circle with a 4-pixel border is scaled by (100 − 8) / 50 = 1.84 on both axes.
            if (mShader != null) {
                mMatrix.setScale(
                        (imageWidth - canvasOffset) / bitmap.getWidth(),
                        (imageHeight - canvasOffset) / bitmap.getHeight()
                );
                mShader.setLocalMatrix(mMatrix);
            }
            mPaintBitmap.setShader(mShader);
            mPaintBorder.setStyle(Paint.Style.STROKE);
            mPaintBorder.setStrokeWidth(mBorderWidth);
            // A stroke width of 0 draws a one-pixel hairline on Android, so the colour is made
            // transparent when there is no border.
            mPaintBorder.setColor(mBorderWidth > 0 ? mBorderColor : Color.TRANSPARENT);
            // The save lets the translations below be undone in one step.
            int saveCount = canvas.save();
            if (mType == TYPE_CIRCLE) {
                float radius = imageSize / 2f;
                // The stroke is centred on its path, so a radius of radius minus half the width
                // keeps it inside the view: radius 50 and width 4 give a stroke from 46 to 50.
                canvas.drawCircle(radius, radius, radius - borderOffset, mPaintBorder);
                // The translation moves the image inside the border. It is undone before the
                // watermark is drawn.
                canvas.translate(mBorderWidth, mBorderWidth);
                // After the translation the inner circle's centre lands back at (radius, radius)
                // in view coordinates, and its radius of radius minus the border, 46 in the
                // example, meets the border's inner edge.
                canvas.drawCircle(radius - mBorderWidth, radius - mBorderWidth, radius - mBorderWidth, mPaintBitmap);
            } else if (mType == TYPE_ROUNDED_RECT) {
                // The border rectangle is inset by half the stroke width, for the same reason as
                // the circle's stroke.
                mRectBorder.set(borderOffset, borderOffset, imageWidth - borderOffset, imageHeight - borderOffset);
                mRectBitmap.set(0, 0, imageWidth - canvasOffset, imageHeight - canvasOffset);
                // The radii shrink with the inset so the curves stay concentric, and they are
                // clamped at 0: a radius of 18 with a border of 4 gives 16 for the border and 14
                // for the image.
                float radiusBorder = ((mRectRoundRadius - borderOffset) > 0.0F) ? (mRectRoundRadius - borderOffset) : 0.0F;
                float radiusBitmap = ((mRectRoundRadius - mBorderWidth) > 0.0F) ? (mRectRoundRadius - mBorderWidth) : 0.0F;
                canvas.drawRoundRect(mRectBorder, radiusBorder, radiusBorder, mPaintBorder);
                canvas.translate(mBorderWidth, mBorderWidth);
                canvas.drawRoundRect(mRectBitmap, radiusBitmap, radiusBitmap, mPaintBitmap);

                // Each disabled corner is covered by a square of side radiusBorder painted with
                // the image shader, so the image shows square there; coordinates are in the
                // translated inner space.
                if (!mCornersTopLeft) {
                    //左上 不是圆角的时候，补画直角区域
                    canvas.drawRect(0, 0, radiusBorder, radiusBorder, mPaintBitmap);
                }
                if (!mCornersTopRight) {
                    //右上 不是圆角的时候，补画直角区域
                    canvas.drawRect(mRectBitmap.right - radiusBorder, 0, mRectBitmap.right, radiusBorder, mPaintBitmap);
                }

                if (!mCornersBottomLeft) {
                    //左下 不是圆角的时候，补画直角区域
                    canvas.drawRect(0, mRectBitmap.bottom - radiusBorder, radiusBorder, mRectBitmap.bottom, mPaintBitmap);
                }
                if (!mCornersBottomRight) {
                    canvas.drawRect(mRectBitmap.right - radiusBorder, mRectBitmap.bottom - radiusBorder, mRectBitmap.right, mRectBitmap.bottom, mPaintBitmap);
                }
            }
            canvas.restoreToCount(saveCount);
        }
        //是否显示水印
        if (mIsWatermark) {
            // The watermark is drawn in every mode, including TYPE_NONE and the fallback path, on
            // top of the image.
            drawWatermark(canvas);
        }
    }

    /**
     * Needs mWatermarkSrcRect from onSizeChanged and a non-null mWatermarkBitmap.
     */
    private void drawWatermark(Canvas canvas) {
        // The offscreen layer is limited to the watermark rectangle, so only that area is
        // composited back when the layer is restored.
        int saved = canvas.saveLayer(mWatermarkSrcRect, mWatermarkPaint, Canvas.ALL_SAVE_FLAG);
        mWatermarkPaint.setXfermode(mWatermarkXfermode);
        //绘制布满离屏中的bitmap
        RectF dst = mWatermarkSrcRect;
        // A null source rectangle takes the whole bitmap and stretches it to fill dst, so its
        // aspect ratio follows the rectangle.
        canvas.drawBitmap(mWatermarkBitmap, null, dst, mWatermarkPaint);
        //离屏缓冲层保存合成后的bitmap到canvas中
        //恢复画笔
        mWatermarkPaint.setXfermode(null);
        // Restoring the layer composites it onto the canvas, which is when the watermark becomes
        // visible.
        canvas.restoreToCount(saved);

    }

    /**
     * Converts the drawable into a bitmap the shader can use; only bitmap and colour drawables are
     * handled.
     */
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            //colorDrawable 转成同样大小的纯色bitmap
            Rect rect = drawable.getBounds();
            // The bitmap takes the drawable's current bounds, so its size follows what the
            // ImageView assigned to the drawable.
            int size1 = rect.right - rect.left;// 获取宽
            int size2 = rect.bottom - rect.top;// 获取高
            int color = ((ColorDrawable) drawable).getColor();
            // ARGB_8888 keeps the colour's alpha channel, which drawARGB then fills across the
            // whole bitmap.
            Bitmap bitmap = Bitmap.createBitmap(size1, size2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color)
                    , Color.blue(color));
            return bitmap;
        } else {
            return null;
        }
    }

    private int dp2px(int dpValue) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel.
        return (int) (dpValue * density + 0.5f);
    }
}
