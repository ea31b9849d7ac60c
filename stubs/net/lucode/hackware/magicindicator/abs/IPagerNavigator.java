// Stand-in for MagicIndicator (not served by any registry): what a MagicIndicator shows. A
// navigator is a View that follows the pager's page events.
package net.lucode.hackware.magicindicator.abs;

/**
 * A pager navigator; implementations extend View so MagicIndicator can show them.
 */
public interface IPagerNavigator {

    /** Called once the navigator has been placed in a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Called when the MagicIndicator replaces or drops this navigator. */
    void onDetachFromMagicIndicator();

    /** Rebuilds the navigator from its data (page count, titles). */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
