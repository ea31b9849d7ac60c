/*
 * Presents the home category list: it shows loading and requests the list from the data source,
 * then hides loading and passes either the category entity or the error message to the view.
 */
package com.evlenix.lubai.newhome.data;

import com.evlenix.lubai.newhome.entity.HomeCategoryEntity;

public class MainPresenter implements MainFragmentContract.Presenter {

    private MainFragmentContract.View mView;
    private MainFragmentDataSource mDataSource;

    /**
     * Both arguments are required, and the constructor registers itself with the view through
     * setPresenter.
     */
    public MainPresenter(MainFragmentContract.View mView, MainFragmentDataSource mDataSource) {

        if(mView==null||mDataSource==null){
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }

        this.mView = mView;
        this.mDataSource = mDataSource;
        mView.setPresenter(this);
    }

    /**
     * hideLoading runs in both branches, so the view's loading state ends on success and on
     * failure alike.
     */
    @Override
    public void getHomeCategoryList() {
        mView.showLoading();
        mDataSource.getHomeCategoryList(new MainFragmentDataSource.HomeCategoryListCallBack() {
            @Override
            public void onHomeCategoryListComplete(HomeCategoryEntity data) {
                mView.hideLoading();
                mView.getHomeCategoryList(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
