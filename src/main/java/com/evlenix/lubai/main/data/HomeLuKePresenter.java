/*
 * Connects HomeLuKeContract.View to a HomeLuKeDataSource. Each request shows loading and asks the
 * source, then hides loading and hands the view either the entity or the failure message.
 */
package com.evlenix.lubai.main.data;

import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;

public class HomeLuKePresenter implements HomeLuKeContract.Presenter {
    private HomeLuKeContract.View mView;
    private HomeLuKeDataSource mDataSource;

    public HomeLuKePresenter(HomeLuKeContract.View view, HomeLuKeDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        // Registers itself with the view as the last constructor step, after both references have
        // been checked and stored.
        this.mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getHomeLuKeData(String name, int page, String replyHour, String priceSort) {
        mView.showLoading();
        mDataSource.getHomeLuKeData(name, page, replyHour, priceSort, new HomeLuKeDataSource.HomeLuKeDataCallBack() {
            @Override
            public void onHomeLuKeDataComplete(HomeLuKeEntity entity) {
                mView.hideLoading();
                mView.getHomeLuKeData(entity);
            }

            @Override
            public void onFailed(int code, String message) {
                // The failure code is dropped; only the message reaches the view.
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }


}
