/*
 * Keeps its own copies of the ViewPager, the snap flag and the select listener, while also passing
 * each one to the superclass. Whenever the superclass rebuilds or adds tabs, every tab view gets a
 * new click listener. That listener asks OnTabViewClickListener first, then moves the pager and
 * reports a select, or reports a reselect. setViewPager must have been called before any tab is
 * tapped.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.newmidou.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * flyco's SlidingTabLayout (a tab per ViewPager page, tl_* attributes) whose tab clicks first go
 * to an OnTabViewClickListener: when it returns true the click is consumed and the page stays;
 * otherwise the tab is selected as usual.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public interface OnTabViewClickListener {
        /**
         * @return true to consume the click and keep the current page
         */
        boolean onTabClick(String title, View view);
    }

    private ViewPager mViewPager;
    private boolean mSnapOnTabClick;
    private OnTabSelectListener mOnTabSelectListener;
    private OnTabViewClickListener mOnTabViewClickListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // flyco draws white tabs by default; colours the layout leaves unset take the app's.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        // hasValue is false only when the layout or style gives no value, so colours set in XML
        // are kept.
        if (!a.hasValue(R.styleable.SlidingTabLayout_tl_textSelectColor)) {
            setTextSelectColor(ContextCompat.getColor(context, R.color.widget_text_dark));
        }
        if (!a.hasValue(R.styleable.SlidingTabLayout_tl_textUnselectColor)) {
            setTextUnselectColor(ContextCompat.getColor(context, R.color.widget_text_gray));
        }
        if (!a.hasValue(R.styleable.SlidingTabLayout_tl_indicator_color)) {
            setIndicatorColor(ContextCompat.getColor(context, R.color.widget_accent));
        }
        a.recycle();
    }

    public void setOnTabViewClickListener(OnTabViewClickListener listener) {
        this.mOnTabViewClickListener = listener;
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mOnTabSelectListener = listener;
        // The superclass gets the listener too, so it still gets whatever calls the superclass
        // makes to it on its own.
        super.setOnTabSelectListener(listener);
    }

    @Override
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.mSnapOnTabClick = snapOnTabClick;
        super.setSnapOnTabClick(snapOnTabClick);
    }

    @Override
    public void setViewPager(ViewPager vp) {
        this.mViewPager = vp;
        super.setViewPager(vp);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Rebuilding the tabs in the superclass sets fresh click listeners on them, so this
        // class's handling is put back afterwards; addNewTab does the same.
        bindTabClicks();
    }

    @Override
    public void addNewTab(String title) {
        super.addNewTab(title);
        bindTabClicks();
    }

    /**
     * Puts this class's click handling on every tab view.
     */
    private void bindTabClicks() {
        // The tab views are taken as the children of this layout's first child.
        final ViewGroup tabsContainer = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time instead of being captured from i, so
                    // it stays right after tabs are added. It is -1 when the view is no longer in
                    // the container.
                    int position = tabsContainer.indexOfChild(v);
                    if (position == -1) {
                        return;
                    }
                    if (mOnTabViewClickListener != null
                            && mOnTabViewClickListener.onTabClick(getTitleView(position).getText().toString(), v)) {
                        return;
                    }
                    if (mViewPager.getCurrentItem() != position) {
                        // The second argument is the smooth-scroll flag: with snap on, the pager
                        // jumps to the page without animating.
                        mViewPager.setCurrentItem(position, !mSnapOnTabClick);
                        if (mOnTabSelectListener != null) {
                            mOnTabSelectListener.onTabSelect(position);
                        }
                    } else if (mOnTabSelectListener != null) {
                        mOnTabSelectListener.onTabReselect(position);
                    }
                }
            });
        }
    }
}
