// Stand-in for tkrefreshlayout's RefreshListenerAdapter (com.lcodecore.tkrefreshlayout): listener with overridable hooks.
package com.lcodecore.tkrefreshlayout;

/**
 * Receives the refresh and load-more events of a {@link TwinklingRefreshLayout}. Both hooks do
 * nothing by default; subclasses override the ones they need.
 */
public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
