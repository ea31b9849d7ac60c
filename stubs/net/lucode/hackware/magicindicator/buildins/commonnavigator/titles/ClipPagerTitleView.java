// Stand-in for MagicIndicator (not served by any registry): a title whose text is drawn in the
// text color, and in the clip color over the part of it the indicator currently covers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Centred single-line text with 10 dp padding on each side. The covered part runs from clipStart
 * to clipEnd, as fractions of the width: all of it when selected, none when not, and the leading or
 * trailing part while the pager scrolls.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPadding;
    private String mText = "";
    private int mTextColor = Color.BLACK;
    private int mClipColor = Color.WHITE;
    private float mClipStart;
    private float mClipEnd;

    public ClipPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mPadding = (int) (10 * density);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setClipColor(int color) {
        mClipColor = color;
        invalidate();
    }

    /** Text size in pixels. */
    public void setTextSize(float size) {
        mPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mPaint.measureText(mText)) + 2 * mPadding;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = (getWidth() - mPaint.measureText(mText)) / 2;
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2;
        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, baseline, mPaint);
        if (mClipEnd > mClipStart) {
            canvas.save();
            canvas.clipRect(mClipStart * getWidth(), 0, mClipEnd * getWidth(), getHeight());
            mPaint.setColor(mClipColor);
            canvas.drawText(mText, x, baseline, mPaint);
            canvas.restore();
        }
    }

    private void setClip(float start, float end) {
        mClipStart = start;
        mClipEnd = end;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setClip(0f, 1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0f, 0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // The indicator slides off towards the next title: its trailing part stays covered.
        setClip(leavePercent, 1f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        // The indicator slides on from the previous title: its leading part is covered.
        setClip(0f, enterPercent);
    }
}
