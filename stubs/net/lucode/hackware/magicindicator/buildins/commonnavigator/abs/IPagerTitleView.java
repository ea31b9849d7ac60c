// Stand-in for MagicIndicator (not served by any registry): a title in a CommonNavigator. The
// navigator tells it how much of it the indicator covers as pages are selected and scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title view (implementations extend View) placed by CommonNavigator.
 */
public interface IPagerTitleView {

    /** This title's page is the settled, selected page. */
    void onSelected(int index, int totalCount);

    /** Another page is the settled, selected page. */
    void onDeselected(int index, int totalCount);

    /**
     * The pager scrolls from this title's page to the next one; leavePercent runs from 0 (still
     * fully this page) to 1 (fully the next page).
     */
    void onLeave(int index, int totalCount, float leavePercent);

    /**
     * The pager scrolls from the previous page to this title's page; enterPercent runs from 0 to 1
     * (fully this page).
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
