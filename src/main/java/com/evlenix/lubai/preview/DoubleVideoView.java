/*
 * A ViewGroup subclass with the three standard view constructors, each passing straight to the
 * superclass, and an onLayout that positions no children.
 */
package com.evlenix.lubai.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class DoubleVideoView extends ViewGroup {

    public DoubleVideoView(Context context) {
        super(context);
    }

    public DoubleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
