package com.example.newmidou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.newmidou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the images of a url list in a grid of square cells: three columns, two for exactly
 * four images, and a single image two columns wide at 4:3. At most nine images are shown unless
 * setIsShowAll(true). Subclasses load each cell and handle its clicks.
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    protected Context mContext;
    private int mSpacing;
    private boolean mIsShowAll = false;
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = a.getDimensionPixelSize(R.styleable.NineGridLayout_gridSpacing,
                (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f));
        a.recycle();
    }

    /**
     * Whether images past the ninth are shown too; takes effect at the next setUrlList.
     */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    /**
     * Replaces the cells with one per url (up to nine unless all are shown) and loads them.
     */
    public void setUrlList(List<String> urlList) {
        mUrlList = urlList == null ? new ArrayList<String>() : urlList;
        removeAllViews();
        int count = getShowCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            final String url = mUrlList.get(i);
            final RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickImage(position, url, mUrlList, imageView);
                }
            });
            addView(imageView);
            displayImage(position, imageView, url);
        }
        requestLayout();
    }

    private int getShowCount() {
        return mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
    }

    private int getColumns(int count) {
        return count == 4 ? 2 : COLUMNS;
    }

    /**
     * Width of a square cell for the given content width.
     */
    private int getCellSize(int contentWidth) {
        return Math.max(0, (contentWidth - mSpacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = getCellSize(contentWidth);
        int contentHeight = 0;
        if (count == 1) {
            int singleWidth = cell * 2 + mSpacing;
            int singleHeight = singleWidth * 3 / 4;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY));
            contentHeight = singleHeight;
        } else if (count > 1) {
            int columns = getColumns(count);
            int rows = (count + columns - 1) / columns;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            contentHeight = rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int columns = count == 1 ? 1 : getColumns(count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + mSpacing);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Loads the image at url into the cell for position.
     */
    protected abstract void displayImage(int position, RatioImageView imageView, String url);

    /**
     * Called when the cell for position is tapped.
     */
    protected abstract void onClickImage(int position, String url, List<String> urlList, ImageView imageView);
}
