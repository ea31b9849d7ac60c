// Stand-in for SmartRefreshLayout 1.x (not served by any registry): called when a pull-up at the
// end of the content is released past the footer.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** The layout is loading more; call {@link RefreshLayout#finishLoadMore()} when done. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
