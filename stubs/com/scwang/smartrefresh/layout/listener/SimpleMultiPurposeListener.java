// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a listener for the header's
// movement; subclasses override what they need.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Receives the header's offset while it is dragged and while it slides back.
 */
public class SimpleMultiPurposeListener {

    /**
     * Called on each change of the header offset.
     *
     * @param isDragging    true while the finger moves it, false while it animates
     * @param percent       offset / headerHeight
     * @param offset        pixels the content is pushed down
     * @param headerHeight  offset at which letting go refreshes
     * @param maxDragHeight largest offset a drag can reach
     */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                               int headerHeight, int maxDragHeight) {
        // Subclasses react; the base has nothing to do with the movement.
    }
}
