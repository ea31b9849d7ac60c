// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a header view shown above the
// content while it is pulled down; the layout tells it which phase the pull is in.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view the refresh layout shows in the space the pulled content leaves free.
 */
public interface RefreshHeader {
    /** Pulled less than the header size: letting go cancels. */
    int STATE_PULLING = 0;
    /** Pulled at least the header size: letting go refreshes. */
    int STATE_RELEASE_TO_REFRESH = 1;
    /** The refresh listener is running. */
    int STATE_REFRESHING = 2;
    /** The refresh was finished and the header slides away. */
    int STATE_FINISHED = 3;

    /** The view to place in the layout. */
    View getView();

    /** Called by the layout whenever the phase changes. */
    void onStateChanged(int state);
}
