// Stand-in for MagicIndicator (not served by any registry): the common navigator, a horizontally
// scrollable row of the adapter's title views with the adapter's indicator drawn under them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles sit side by side at their own widths; the indicator spans the row behind them.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final FrameLayout mRow;
    private final LinearLayout mTitles;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAttached;
    private int mSelected;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        mRow = new FrameLayout(context);
        mTitles = new LinearLayout(context);
        mTitles.setOrientation(LinearLayout.HORIZONTAL);
        mRow.addView(mTitles, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scroll.addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the adapter; the views are built now if shown, or when a MagicIndicator shows this. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The adapter is only stored here, with no observer registered on it, so later adapter
        // changes show only when notifyDataSetChanged is called on this navigator; the library's
        // CommonNavigator registers an observer on the adapter and rebuilds when the adapter
        // reports a change.
        mAdapter = adapter;
        if (mAttached) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    /** Recreates the titles and the indicator from the adapter. */
    @Override
    public void notifyDataSetChanged() {
        mTitles.removeAllViews();
        if (mIndicator instanceof View) {
            mRow.removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                mTitles.addView((View) title, new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mRow.addView((View) mIndicator, 0,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        showSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null) {
            return;
        }
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitles.getChildCount(); i++) {
            View title = mTitles.getChildAt(i);
            bounds.add(new Rect(mTitles.getLeft() + title.getLeft(), mTitles.getTop() + title.getTop(),
                    mTitles.getLeft() + title.getRight(), mTitles.getTop() + title.getBottom()));
        }
        mIndicator.onPositionDataProvide(bounds);
    }

    /** Moves the indicator with the scroll and clips the two titles it lies over. */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The horizontal scroll view is never scrolled by this stub, so a title outside the
        // visible row stays out of view as pages change; the library's CommonNavigator scrolls its
        // row to follow the selected title.
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset);
            } else {
                title.onLeave(i, count, 1f);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            showSelection();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            showSelection();
        }
    }

    /** Settled state: the selected title is selected, the others not, the indicator under it. */
    private void showSelection() {
        int count = mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == mSelected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mSelected, 0f, 0);
        }
    }
}
