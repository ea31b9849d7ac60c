// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a FrameLayout around one content
// view. Pulling the content down while it is at its top, past the header, refreshes; pulling it up
// while it cannot scroll further, past the footer, loads more. Finish calls slide it back.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Pull-to-refresh and pull-to-load-more around the first child that is not the header. The content
 * is shifted by the pull (half the finger's distance); the header sits in the space above it, a
 * text footer in the space below it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int REFRESHING = 2;
    private static final int LOADING = 3;
    private static final int SETTLING = 4;

    private final int mTouchSlop;
    private final int mHeaderSize;
    private final int mFooterSize;
    private final int mMaxDrag;
    private final TextView mFooter;
    private RefreshHeader mHeader;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mLoadMoreSetByApp;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;

    private int mState = IDLE;
    private int mOffset;
    private boolean mPastEdge;
    private float mDownX;
    private float mDownY;
    /** 1 while the header is pulled in, -1 while the footer is pulled in, 0 otherwise. */
    private int mDragDirection;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderSize = (int) (60 * density);
        mFooterSize = (int) (50 * density);
        mMaxDrag = mHeaderSize * 5 / 2;
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.GRAY);
        mFooter.setText("加载更多");
        addView(mFooter, edgeParams(false, mFooterSize));
        setRefreshHeader(new ClassicsHeader(context));
    }

    /** The pull axis: false pulls along y (down/up), true along x (right/left). */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header declared in the layout replaces the default one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != mHeader.getView()) {
                setRefreshHeader((RefreshHeader) child);
                break;
            }
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mHeader = header;
        addView(view, 0, edgeParams(true, mHeaderSize));
        header.onStateChanged(RefreshHeader.STATE_PULLING);
        applyOffset(mOffset, false);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        mLoadMoreSetByApp = true;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener also enables load-more, unless the app switched it off. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mLoadMoreSetByApp) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = SETTLING;
            mHeader.onStateChanged(RefreshHeader.STATE_FINISHED);
            animateTo(0, IDLE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = SETTLING;
            mFooter.setText("加载完成");
            animateTo(0, IDLE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    startDrag(ev);
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing inside took the touch: follow it here if a pull could start.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return mState == IDLE && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !startDrag(ev)) {
                    return true;
                }
                float moved = along(ev) - mDragDirection * mTouchSlop;
                int offset = (int) (moved / 2);
                offset = mDragDirection > 0 ? Math.max(0, Math.min(offset, mMaxDrag))
                        : Math.min(0, Math.max(offset, -mMaxDrag));
                applyOffset(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    release();
                }
                mDragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** Distance the finger moved along the pull axis since the down event. */
    private float along(MotionEvent ev) {
        return isHorizontal() ? ev.getX() - mDownX : ev.getY() - mDownY;
    }

    /**
     * Starts a pull when the finger has moved past the touch slop along the axis, the matching
     * action is enabled and the content cannot scroll that way itself.
     */
    private boolean startDrag(MotionEvent ev) {
        if (mState != IDLE) {
            return false;
        }
        float along = along(ev);
        float across = isHorizontal() ? ev.getY() - mDownY : ev.getX() - mDownX;
        if (Math.abs(along) <= mTouchSlop || Math.abs(along) < Math.abs(across)) {
            return false;
        }
        int direction = along > 0 ? 1 : -1;
        View content = content();
        if (!(direction > 0 ? mEnableRefresh : mEnableLoadMore) || content == null
                || canScroll(content, -direction, mDownX - content.getLeft(), mDownY - content.getTop())) {
            return false;
        }
        mDragDirection = direction;
        mState = DRAGGING;
        mPastEdge = false;
        if (direction > 0) {
            mHeader.onStateChanged(RefreshHeader.STATE_PULLING);
        } else {
            mFooter.setText("加载更多");
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /** Whether the view, or a descendant under (x, y) in its coordinates, can scroll that way. */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (isHorizontal() ? view.canScrollHorizontally(direction) : view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + group.getScrollX();
            float localY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScroll(child, direction, localX - child.getLeft(), localY - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Finger lifted: refresh or load past the edge size, otherwise slide back. */
    private void release() {
        if (mDragDirection > 0 && mOffset >= mHeaderSize) {
            mState = REFRESHING;
            mHeader.onStateChanged(RefreshHeader.STATE_REFRESHING);
            animateTo(mHeaderSize, REFRESHING);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh();
            }
        } else if (mDragDirection < 0 && -mOffset >= mFooterSize) {
            mState = LOADING;
            mFooter.setText("正在加载...");
            animateTo(-mFooterSize, LOADING);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        } else {
            mState = SETTLING;
            animateTo(0, IDLE);
        }
    }

    private void animateTo(int target, final int endState) {
        ValueAnimator old = mAnimator;
        mAnimator = null;
        if (old != null) {
            old.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> applyOffset((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                    mState = endState;
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    /** Shifts content, header and footer by the offset and reports header movement. */
    private void applyOffset(int offset, boolean dragging) {
        int old = mOffset;
        mOffset = offset;
        shift(content(), offset);
        shift(mHeader.getView(), offset - mHeaderSize);
        shift(mFooter, offset + mFooterSize);
        if (dragging) {
            boolean past = mDragDirection > 0 ? offset >= mHeaderSize : -offset >= mFooterSize;
            if (past != mPastEdge) {
                mPastEdge = past;
                if (mDragDirection > 0) {
                    mHeader.onStateChanged(past ? RefreshHeader.STATE_RELEASE_TO_REFRESH
                            : RefreshHeader.STATE_PULLING);
                } else {
                    mFooter.setText(past ? "释放立即加载" : "加载更多");
                }
            }
        }
        if (mMultiPurposeListener != null && (offset > 0 || old > 0)) {
            int headerOffset = Math.max(offset, 0);
            mMultiPurposeListener.onHeaderMoving(mHeader, dragging, headerOffset / (float) mHeaderSize,
                    headerOffset, mHeaderSize, mMaxDrag);
        }
    }

    private void shift(View view, int by) {
        if (view == null) {
            return;
        }
        if (isHorizontal()) {
            view.setTranslationX(by);
        } else {
            view.setTranslationY(by);
        }
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mFooter && (mHeader == null || child != mHeader.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Header on the start edge, footer on the end edge, each as deep as its size. */
    private LayoutParams edgeParams(boolean header, int size) {
        if (isHorizontal()) {
            return new LayoutParams(size, LayoutParams.MATCH_PARENT, header ? Gravity.LEFT : Gravity.RIGHT);
        }
        return new LayoutParams(LayoutParams.MATCH_PARENT, size, header ? Gravity.TOP : Gravity.BOTTOM);
    }
}
