/*
 * Adds a solid bar of a fixed height and colour below every item of a RecyclerView. getItemOffsets
 * reserves the space under each item, and onDraw paints that space across the list's width inside
 * its horizontal padding.
 */
package com.evlenix.lubai.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NormalDecoration extends RecyclerView.ItemDecoration {

    private int mHeight;

    private Paint mPaint;

    public NormalDecoration(int color, int height) {
        mHeight = height;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        Rect rect = new Rect();
        rect.left = parent.getPaddingLeft();
        rect.right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            // The bar spans from the child's bottom edge down by mHeight; with mHeight 2 and a
            // bottom at 100 it covers 100 to 102. One Rect is reused, so only top and bottom
            // change per child.
            rect.top = parent.getChildAt(i).getBottom();
            rect.bottom = rect.top + mHeight;
            c.drawRect(rect, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Adding to the offset rather than replacing it keeps any bottom offset already set, and
        // makes the gap match the height drawn in onDraw.
        outRect.bottom += mHeight;
    }
}
