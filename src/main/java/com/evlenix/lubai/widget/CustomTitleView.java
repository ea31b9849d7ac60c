/*
 * Title bar layout with a back button, a title and an optional tool view on the right. The
 * two-argument constructor reads titleText from XML, inflates the bar and binds its children, and
 * wires the back button to finish the host Activity. On each measure pass, the title row is padded
 * by the status-bar height so that its content sits below the status bar.
 */
package com.evlenix.lubai.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.R;

public class CustomTitleView extends RelativeLayout {
    private String mTitleText;
    ImageView ivBack;
    CustomTextView tvTitle;
    RelativeLayout flTitle;
    ImageView rightTool;

    public CustomTitleView(Context context) {
        super(context);
    }
    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleView);
        mTitleText = a.getString(R.styleable.CustomTitleView_titleText);
        a.recycle();
        initView();

    }


    private void initView() {
        View v = inflate(getContext(), R.layout.layout_custom_title, this);
        ivBack=v.findViewById(R.id.iv_back);
        tvTitle=v.findViewById(R.id.tv_title);
        flTitle=v.findViewById(R.id.fl_title);
        rightTool=v.findViewById(R.id.right_tool);
        if (mTitleText != null) {
            setTitle(mTitleText);
        }


        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an Activity context can be finished; with any other context, the click does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = DisplayHelper.getStatusBarHeight(getContext());
        // Only the top padding is set; any left, right or bottom padding on the row is replaced by
        // zero.
        flTitle.setPadding(0,height,0,0);

    }

    public View getRightTool() {
        return rightTool;
    }

    /**
     * GONE, rather than INVISIBLE, frees the tool's space in the layout.
     */
    public void setRightToolVisible(boolean isVisible) {
        if(isVisible)
            rightTool.setVisibility(VISIBLE);
        else
            rightTool.setVisibility(GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
