/*
 * Keeps one weight per circle in mScales: the pager callbacks rewrite the weights, and onDraw
 * turns each into a radius and a colour. setCircleCount has to run before the callbacks do
 * anything, because it sizes that array and gives circle 0 full weight. onMeasure, circleX and
 * circleAt all use rowWidth and the same step, so the drawn circles and the tap cells line up.
 */
package com.evlenix.lubai.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one circle per page, in a centred row. The current page's
 * circle is larger and drawn in the selected colour; while the pager is dragged, the two circles
 * involved grow and shrink with the offset. A tap on a circle is reported to the
 * {@link OnCircleClickListener}, if one is set.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMinRadius;
    private final int mMaxRadius;
    private final int mCircleSpacing;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private int mCircleCount;
    /** Drawn radius and colour weight (0 normal .. 1 selected) of each circle. */
    private float[] mScales = new float[0];
    private OnCircleClickListener mCircleClickListener;
    /**
     * X of the last ACTION_DOWN, compared with the up position so that a tap is only counted
     * within one circle.
     */
    private float mDownX;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // At density 2, the three sizes come to 6, 8 and 16 pixels.
        mMinRadius = dp(3);
        mMaxRadius = dp(4);
        mCircleSpacing = dp(8);
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates, so at density 1.5 dp(3) gives
        // 4.5 and then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        // A new array drops all previous weights, and only circle 0 starts selected.
        mScales = new float[count];
        if (count > 0) {
            mScales[0] = 1f;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + rowWidth();
        // The height fits one largest diameter, since a weight never exceeds 1 and so no circle is
        // drawn larger than mMaxRadius.
        int height = getPaddingTop() + getPaddingBottom() + mMaxRadius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private int rowWidth() {
        // With 3 circles, a max radius of 8 and a spacing of 16, the width is 3*16 + 2*16 = 80.
        // With no circles it is 0 rather than minus one spacing.
        return mCircleCount == 0 ? 0 : mCircleCount * mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing;
    }

    /** X of circle i's centre, the row centred in the view. */
    private float circleX(int index) {
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // With a content width of 200, a row of 80 and no padding, start is 60, so circle 1's
        // centre is 60 + 8 + 32 = 100.
        float start = getPaddingLeft() + (contentWidth - rowWidth()) / 2f;
        return start + mMaxRadius + index * (mMaxRadius * 2 + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float scale = mScales[i];
            mPaint.setColor(blend(mNormalCircleColor, mSelectedCircleColor, scale));
            // The radius moves linearly from min to max with the weight; with 6 and 8, a weight of
            // 0.5 gives 7.
            canvas.drawCircle(circleX(i), centerY, mMinRadius + (mMaxRadius - mMinRadius) * scale, mPaint);
        }
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel is interpolated separately and then truncated, so a fraction of 0 gives
        // from and a fraction of 1 gives to.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches go to the default View handling, and the navigator does not
        // claim the gesture.
        if (mCircleClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Returning true on ACTION_DOWN is what lets this view receive the matching
                // ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                int index = circleAt(mDownX);
                // A tap counts only when both down and up land in the same circle's cell, so a
                // slide from one circle to another does nothing. ACTION_CANCEL reaches the default
                // branch and is ignored.
                if (index >= 0 && index == circleAt(event.getX())) {
                    mCircleClickListener.onClick(index);
                }
                return true;
            default:
                return true;
        }
    }

    /** Index of the circle whose cell (circle plus half the spacing on each side) holds x, or -1. */
    private int circleAt(float x) {
        // With a radius of 8 and a spacing of 16, half is 16, so neighbouring cells meet exactly.
        // A point on the shared edge goes to the lower index, because the loop returns the first
        // match.
        float half = mMaxRadius + mCircleSpacing / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            if (Math.abs(x - circleX(i)) <= half) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount == 0) {
            return;
        }
        for (int i = 0; i < mCircleCount; i++) {
            // All weights are cleared first, so at most two circles carry weight during a drag.
            mScales[i] = 0f;
        }
        // Clamping keeps a position past the last circle inside the array.
        int current = Math.min(position, mCircleCount - 1);
        mScales[current] = 1f - positionOffset;
        // With 3 circles, position 1 and offset 0.25, circle 1 gets 0.75 and circle 2 gets 0.25.
        // On the last circle only its own weight is set.
        if (current + 1 < mCircleCount) {
            mScales[current + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A position outside the circles leaves the current weights untouched.
        if (position < 0 || position >= mCircleCount) {
            return;
        }
        for (int i = 0; i < mCircleCount; i++) {
            mScales[i] = i == position ? 1f : 0f;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The circles follow onPageScrolled and onPageSelected alone.
    }

    @Override
    public void onAttachToMagicIndicator() {
        // The row width depends on mCircleCount, so layout is redone when attached.
        requestLayout();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // Nothing is held on the indicator's behalf.
    }

    @Override
    public void notifyDataSetChanged() {
        // The size and the drawing are refreshed, but mScales keeps its length and weights; only
        // setCircleCount resizes the array.
        requestLayout();
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
