/*
 * Gates both touch entry points of NestedScrollView behind one flag. While the flag is false, the
 * view neither intercepts nor handles touches itself, so its touch scrolling stops. It takes
 * effect from the next event that reaches these methods.
 */
package com.evlenix.lubai;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView whose own touch scrolling can be switched off with setNeedScroll(false);
 * touches then go to its children only.
 */
public class CustomNestedScrollView extends NestedScrollView {

    /**
     * Starts true, so the view scrolls normally until setNeedScroll(false) is called.
     */
    private boolean mNeedScroll = true;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        mNeedScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit matters: with the flag off, super is not called at all, so the scroll
        // view never begins tracking a drag it could later steal from a child.
        return mNeedScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false for a down event means the rest of that gesture is not delivered here.
        return mNeedScroll && super.onTouchEvent(ev);
    }
}
