package com.evlenix.lubai.preview.tiktok;

import android.view.View;

/**
 * Page events of {@link ViewPagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been laid out.
     */
    void onInitComplete(View itemView);

    /**
     * A page left the screen.
     *
     * @param isNext   true when the list moved forward (towards higher positions)
     * @param position adapter position of the page that left
     */
    void onPageRelease(View itemView, boolean isNext, int position);

    /**
     * A page settled on screen after a swipe.
     *
     * @param isNext true when the list moved forward to reach it
     */
    void onPageSelected(View itemView, int position, boolean isNext);

    /**
     * The list scrolled while being dragged or settling.
     *
     * @param dy       distance of this step in pixels (positive = forward)
     * @param distance distance moved since the last page settled
     */
    void onScrollVertically(int dy, int distance);
}
