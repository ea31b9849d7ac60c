// Stand-in for SmartRefreshLayout 1.x (not served by any registry): called when a pull-down is
// released past the header.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** The layout is refreshing; call {@link RefreshLayout#finishRefresh()} when done. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
