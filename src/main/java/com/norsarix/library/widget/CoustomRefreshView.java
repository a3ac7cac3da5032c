package com.norsarix.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Pull-to-refresh and load-more around one list (its child in the layout). The screen loads a page
 * in the listener's onRefresh/onLoadMore and reports the page with onLoad(size): that ends the
 * running refresh or load-more, and a page without items turns load-more off until the next
 * refresh, since there is nothing more to load.
 */
public class CoustomRefreshView extends TwinklingRefreshLayout {

    /** Load-more as the screen set it with enableLoadMore. */
    private boolean loadMoreEnabled = true;
    /** False after a page without items, until the next refresh. */
    private boolean hasMore = true;

    public CoustomRefreshView(Context context) {
        super(context);
    }

    public CoustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoustomRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports a loaded page of size items (negative when nothing was loaded) and ends the refresh or
     * load-more.
     */
    public void onLoad(int size) {
        finishRefreshLoadingMore();
        hasMore = size > 0;
        super.setEnableLoadmore(loadMoreEnabled && hasMore);
    }

    /**
     * Ends a running refresh and a running load-more.
     */
    public void finishRefreshLoadingMore() {
        finishRefreshing();
        finishLoadmore();
    }

    /**
     * Ends a running refresh.
     */
    public void finishRefresh() {
        finishRefreshing();
    }

    public void enabelRefresh(boolean enable) {
        setEnableRefresh(enable);
    }

    public void enableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        super.setEnableLoadmore(loadMoreEnabled && hasMore);
    }

    /**
     * A refresh reloads from the first page, so load-more is offered again.
     */
    @Override
    public void startRefresh() {
        hasMore = true;
        super.setEnableLoadmore(loadMoreEnabled);
        super.startRefresh();
    }
}
