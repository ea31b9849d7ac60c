/*
 * Switches one FrameLayout between its own layout children and three built-in overlays. The
 * constructor builds an error note, an empty note and a progress wheel, adding each hidden and
 * centred. setViewState then shows the group that matches the state: every non-overlay child for
 * the content state, or the one matching overlay.
 */
package com.evlenix.lubai.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of four states over the same area: its content (the children given in the layout),
 * an error note, an empty note or a loading wheel.
 */
public class CustomMultiStateView extends FrameLayout {

    /**
     * States passed to setViewState; a value outside 0 to 3 hides the content and all three
     * overlays at once.
     */
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /**
     * Overlay views, compared by identity in isStateView to tell them apart from the children
     * given in the layout.
     */
    private final View mErrorView;
    private final View mEmptyView;
    private final View mLoadingView;

    public CustomMultiStateView(Context context) {
        this(context, null);
    }

    public CustomMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The overlays are added in the constructor, before an inflated layout adds its own
        // children, so they come first in child order and layout children draw over them.
        mErrorView = createNote(context, "加载失败");
        mEmptyView = createNote(context, "暂无数据");
        mLoadingView = new ProgressBar(context);
        addStateView(mErrorView);
        addStateView(mEmptyView);
        addStateView(mLoadingView);
    }

    private static TextView createNote(Context context, String text) {
        TextView note = new TextView(context);
        note.setText(text);
        note.setTextColor(Color.GRAY);
        note.setTextSize(14);
        return note;
    }

    private void addStateView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private boolean isStateView(View view) {
        return view == mErrorView || view == mEmptyView || view == mLoadingView;
    }

    /**
     * @param state one of VIEW_STATE_CONTENT (0), VIEW_STATE_ERROR (1), VIEW_STATE_EMPTY (2),
     *              VIEW_STATE_LOADING (3)
     */
    public void setViewState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not one of the three overlays counts as content, including
            // children added later in code.
            if (!isStateView(child)) {
                child.setVisibility(state == VIEW_STATE_CONTENT ? VISIBLE : GONE);
            }
        }
        mErrorView.setVisibility(state == VIEW_STATE_ERROR ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        mLoadingView.setVisibility(state == VIEW_STATE_LOADING ? VISIBLE : GONE);
    }
}
