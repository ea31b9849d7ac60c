/*
 * Titled row layout that inflates a custom spinner layout and shows a title read from the
 * spinnerTitle XML attribute. The two-argument constructor reads the attribute, recycles the typed
 * array, then inflates the layout and binds the title view. setTitleText writes into that bound
 * view.
 */
package com.evlenix.lubai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlenix.lubai.R;

public class CustomSpinner extends RelativeLayout {
    private TextView mTitleView;
    private String mTitleText;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The title is null when the spinnerTitle attribute is not set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomSpinner);
        mTitleText = a.getString(R.styleable.CustomSpinner_spinnerTitle);
        a.recycle();
        initView();
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View v = inflate(getContext(), R.layout.layout_custom_spinner, this);
        mTitleView = v.findViewById(R.id.title);
        if (mTitleText != null) {
            setTitleText(mTitleText);
        }
    }

    /**
     * Uses mTitleView as bound by initView, which runs only from the constructor that takes a
     * Context and an AttributeSet.
     */
    public void setTitleText(String title) {
        mTitleView.setText(title);
    }
}
