// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh layout's interface,
// handed to the refresh/load-more listeners, with the two finish calls the app makes through it.
package com.scwang.smartrefresh.layout.api;

/**
 * A pull-to-refresh layout as the listeners see it.
 */
public interface RefreshLayout {

    /** Ends a running refresh: the header slides back out of view. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more: the footer slides back out of view. */
    RefreshLayout finishLoadMore();
}
