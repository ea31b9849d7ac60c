package com.evlenix.lubai.base;

import android.support.v4.app.Fragment;

import com.evlenix.lubai.widget.dialog.CustomProgressDialog;

/**
 * Base of the app's content fragments: a loading dialog shown over the host activity.
 */
public class AppBaseFragment extends Fragment {

    private CustomProgressDialog mLoadingDialog;

    /**
     * Does nothing while the fragment has no activity.
     */
    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new CustomProgressDialog(getActivity(), null, false, false);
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

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // The dialog belongs to the activity the view was shown in.
        mLoadingDialog = null;
        super.onDestroyView();
    }
}
