/*
 * Connects a home view to a data source: it fetches the home list and passes the result, or the
 * failure message, to the view. Each request is wrapped in showLoading and hideLoading.
 */
package com.evlenix.lubai.home.main;

import com.evlenix.lubai.home.main.data.HomeDataSource;
import com.evlenix.lubai.home.main.entity.HomeEntity;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View mView;
    private HomeDataSource mDataSource;

    public HomePresenter(HomeContract.View view, HomeDataSource dataSource) {
        // Both collaborators are required; a null for either one fails here at construction rather
        // than on the first request.
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registers itself on the view, so the view already holds this presenter when construction
        // finishes.
        view.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void getHomeList() {
        mView.showLoading();
        mDataSource.getHomeList(new HomeDataSource.HomeListCallBack() {
            @Override
            public void onHomeListComplete(HomeEntity data) {
                // hideLoading always runs before the result is delivered, and likewise before the
                // failure message on the other path.
                mView.hideLoading();
                mView.getHomeList(data);
            }

            @Override
            public void onFailed(int code, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void destroy() {

    }
}
