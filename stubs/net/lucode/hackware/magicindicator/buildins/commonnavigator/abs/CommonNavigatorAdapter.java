// Stand-in for MagicIndicator (not served by any registry): supplies a CommonNavigator's titles
// and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    /** Number of pages, and so of titles. */
    public abstract int getCount();

    /** The title for page index. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn under the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
