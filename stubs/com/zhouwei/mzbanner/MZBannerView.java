// Stand-in for MZBannerView (not served by any registry): a banner, a ViewPager of pages made by
// the creator's holders, turning to the next page every few seconds while started, with a row of
// page dots at the bottom.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages. While the finger is down the turning waits; it resumes on release.
 */
public class MZBannerView<T> extends FrameLayout {

    private static final long TURN_DELAY_MS = 3000;

    private final ViewPager mViewPager;
    private final Dots mDots;
    private List<T> mPages = new ArrayList<>();
    private boolean mRunning;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            if (mRunning && count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, TURN_DELAY_MS);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new Dots(context);
        float density = getResources().getDisplayMetrics().density;
        LayoutParams dotsParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (20 * density),
                Gravity.BOTTOM);
        addView(mDots, dotsParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDots.invalidate();
            }
        });
    }

    /**
     * Shows the items as pages, page 0 first. Each page gets its own holder from the creator; the
     * holder makes the view and binds the item to it.
     */
    public void setPages(List<T> pages, final MZHolderCreator<? extends MZViewHolder<T>> creator) {
        mPages = pages == null ? new ArrayList<T>() : pages;
        final List<T> items = mPages;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, items.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mDots.invalidate();
    }

    /** Starts turning the pages. */
    public void start() {
        removeCallbacks(mTurn);
        mRunning = true;
        postDelayed(mTurn, TURN_DELAY_MS);
    }

    /** Stops turning the pages. */
    public void pause() {
        mRunning = false;
        removeCallbacks(mTurn);
    }

    /** Shows or hides the page dots. */
    public void setIndicatorVisible(boolean visible) {
        mDots.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mRunning) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mTurn);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(mTurn);
                postDelayed(mTurn, TURN_DELAY_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** One dot per page, centred; the current page's dot is opaque white. */
    private class Dots extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mRadius;

        Dots(Context context) {
            super(context);
            mRadius = 3 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = mPages.size();
            if (count < 2) {
                return;
            }
            float gap = mRadius * 4;
            float x = (getWidth() - gap * (count - 1)) / 2;
            int current = mViewPager.getCurrentItem();
            for (int i = 0; i < count; i++) {
                mPaint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
                canvas.drawCircle(x + i * gap, getHeight() / 2f, mRadius, mPaint);
            }
        }
    }
}
