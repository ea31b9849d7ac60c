package com.evlenix.lubai.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.gago.common.widget.display.DisplayHelper;
import com.evlenix.lubai.permissions.RxPermissions;
import com.evlenix.lubai.widget.dialog.CustomProgressDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the app's screens: the activity as a Context, a title bar extended under the status
 * bar, a shared loading dialog and a runtime permission helper.
 */
public class AppBaseActivity extends AppCompatActivity {

    private CustomProgressDialog mLoadingDialog;
    private RxPermissions mRxPermissions;
    /**
     * Title bars already extended, so a second call for the same view changes nothing.
     */
    private final Set<View> mMeasuredTitleBars = new HashSet<>();

    public Context getContext() {
        return this;
    }

    /**
     * Grows the title bar by the status bar height: the extra height goes to its top padding, so
     * its content stays below the status bar drawn over the window's top. A fixed layout height is
     * raised by the same amount.
     */
    public void measureTitleBarHeight(View titleBar) {
        if (!mMeasuredTitleBars.add(titleBar)) {
            return;
        }
        int statusBarHeight = DisplayHelper.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * Shows the modal loading wheel; a second call while it is up does nothing.
     */
    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(this, null, false, false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Created on first use and bound to this activity.
     */
    public synchronized RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(this);
        }
        return mRxPermissions;
    }

    @Override
    protected void onDestroy() {
        // A dialog still up when the activity goes would leak its window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
