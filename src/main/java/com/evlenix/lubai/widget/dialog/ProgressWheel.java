/*
 * Draws an indeterminate spinner: a faint full ring, with a 90-degree arc over it whose start
 * angle moves with elapsed uptime, so the arc turns 360 degrees per second whatever the frame
 * rate. The constructor gives both stroke paints a 3 dp width. onSizeChanged fits a square into
 * mBounds, centred within the padding and inset by half the stroke. Each onDraw advances mAngle by
 * the time since the previous frame and asks for another frame. Detaching resets the frame clock,
 * so the first frame after reattaching does not jump.
 */
package com.evlenix.lubai.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Indeterminate spinner: an arc that turns once a second around a faint full ring, for as long
 * as the view is shown.
 */
public class ProgressWheel extends View {

    /**
     * At 0.36 degrees per millisecond, a 16 ms frame moves the arc about 5.76 degrees.
     */
    private static final float DEGREES_PER_MS = 360f / 1000f;
    private static final float ARC_SWEEP = 90f;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    /**
     * A value of -1 means no frame has been drawn since creation or detach, so the next onDraw
     * keeps the current angle instead of adding a bogus interval.
     */
    private long mLastDrawTime = -1;
    private float mAngle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setStrokeWidth(barWidth);
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(barWidth);
        setBarColor(Color.WHITE);
    }

    /**
     * Colour of the turning arc; the ring behind it is the same colour, faint.
     */
    public void setBarColor(int color) {
        mBarPaint.setColor(color);
        mRimPaint.setColor(color);
        // Must follow setColor, which also sets the paint's alpha from the colour. Integer
        // division gives opaque white (255) an alpha of 63.
        mRimPaint.setAlpha(Color.alpha(color) / 4);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke is centred on its path, so half its width is inset on each side to keep the
        // round-capped arc inside the view. Example: 100x60 with no padding and a 6 px stroke
        // gives size 60, left 20, top 0 and bounds (23, 3, 77, 57).
        float inset = mBarPaint.getStrokeWidth() / 2f;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (mLastDrawTime >= 0) {
            // The modulo keeps the angle between 0 and 360, so the float never grows large and
            // loses precision.
            mAngle = (mAngle + (now - mLastDrawTime) * DEGREES_PER_MS) % 360f;
        }
        mLastDrawTime = now;
        canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
        // drawArc measures from the 3 o'clock position clockwise, so subtracting 90 puts angle 0
        // at the top.
        canvas.drawArc(mBounds, mAngle - 90f, ARC_SWEEP, false, mBarPaint);
        // Asks for the next frame; drawing stops by itself once the view is hidden or detached.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this reset, the time spent detached would be added as one large step on the next
        // draw.
        mLastDrawTime = -1;
    }
}
