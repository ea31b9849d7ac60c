/*
 * Makes a RecyclerView page like a pager and reports page events. The snap helper and a child
 * attach listener are hooked up when the list attaches and removed when it detaches. Each scroll
 * step adds to a signed drift, which gives the direction for released and selected pages and is
 * cleared when a snapped page settles. onInitComplete fires at most once per manager,
 * onPageRelease fires on each child detach, onPageSelected fires on each idle state that has a
 * snap view, and onScrollVertically fires on each non-zero step in either orientation.
 */
package com.evlenix.lubai.preview.tiktok;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that turns its RecyclerView into a pager: one full page per swipe
 * (PagerSnapHelper), reporting page events to an {@link OnViewPagerListener}.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Signed distance scrolled since the last page settled; its sign gives the direction.
     */
    private int mDrift;
    /**
     * Never reset, so re-attaching the list does not report init again.
     */
    private boolean mInitReported;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // A count of one means the attached child is the only page on screen. If no
                    // listener is set yet, the flag stays false, so a later single-child attach
                    // can still report.
                    if (!mInitReported && mOnViewPagerListener != null && getChildCount() == 1) {
                        mInitReported = true;
                        mOnViewPagerListener.onInitComplete(view);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener != null) {
                        // The direction comes from the drift since the last settle; a drift of 0
                        // counts as forward.
                        mOnViewPagerListener.onPageRelease(view, mDrift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildListener);
        mSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // The page the snap helper picks. It is null when there are no children, and in that case
        // the drift is not cleared.
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // Read before the reset: a swipe that drifted +1638 gives true, and the next page then
        // starts from 0.
        boolean isNext = mDrift >= 0;
        mDrift = 0;
        if (mOnViewPagerListener != null) {
            mOnViewPagerListener.onPageSelected(snapView, position, isNext);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        report(scrolled);
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Horizontal steps go through the same report, so onScrollVertically also receives dx.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        report(scrolled);
        return scrolled;
    }

    private void report(int scrolled) {
        mDrift += scrolled;
        // Steps of 0 change nothing and are not reported.
        if (mOnViewPagerListener != null && scrolled != 0) {
            mOnViewPagerListener.onScrollVertically(scrolled, mDrift);
        }
    }
}
