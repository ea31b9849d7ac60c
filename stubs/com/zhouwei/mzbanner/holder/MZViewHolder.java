// Stand-in for MZBannerView (not served by any registry): builds and fills one banner page.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /** Creates the page's view. */
    View createView(Context context);

    /** Shows item data, at position in the banner's list, in the view made by createView. */
    void onBind(Context context, int position, T data);
}
