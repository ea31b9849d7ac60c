package com.evlenix.lubai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment that loads its content only while the user can see it (a ViewPager page marks that
 * through setUserVisibleHint): lazyLoad runs once the view exists and the page is visible, and
 * stopLoad runs when a loaded page is hidden again.
 */
public abstract class LazyLoadFragment extends Fragment {

    private View mContentView;
    private boolean mViewCreated;
    private boolean mLoaded;

    /**
     * @return the layout id inflated as this fragment's view.
     */
    protected abstract int setContentView();

    protected abstract void lazyLoad();

    protected abstract void stopLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(setContentView(), container, false);
        mViewCreated = true;
        checkLoad();
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLoad();
    }

    private void checkLoad() {
        if (!mViewCreated) {
            return;
        }
        if (getUserVisibleHint()) {
            if (!mLoaded) {
                mLoaded = true;
                lazyLoad();
            }
        } else if (mLoaded) {
            mLoaded = false;
            stopLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view will be loaded afresh.
        mViewCreated = false;
        mLoaded = false;
    }

    protected View getContentView() {
        return mContentView;
    }
}
