// Stand-in for SmartRefreshHorizontal (SmartRefreshLayout 1.x add-on, not served by any registry):
// the same refresh layout on the horizontal axis. Pulling right at the content's start refreshes,
// pulling left at its end loads more.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
