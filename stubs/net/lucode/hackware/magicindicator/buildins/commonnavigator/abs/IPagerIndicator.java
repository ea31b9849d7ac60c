// Stand-in for MagicIndicator (not served by any registry): the indicator drawn under a
// CommonNavigator's titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * An indicator (implementations extend View, sized like the row of titles).
 */
public interface IPagerIndicator {

    /** The titles' bounds in the indicator's coordinates, one per page, after each layout. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** The pager shows page position plus positionOffset of the next page. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
