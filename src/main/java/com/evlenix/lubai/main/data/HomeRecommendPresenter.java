/*
 * Connects HomeRecommendContract.View to a HomeRecommendDataSource for two independent loads, the
 * title data and a page of videos. Each load shows loading and asks the source. On either outcome
 * it then hides loading and passes the entity or the failure message to the view.
 */
package com.evlenix.lubai.main.data;

import com.evlenix.lubai.main.data.entity.HomeTitleEntity;
import com.evlenix.lubai.main.data.entity.HomeVideoEntity;

public class HomeRecommendPresenter implements HomeRecommendContract.Presenter {
    private HomeRecommendContract.View mView;
    private HomeRecommendDataSource mDataSource;

    public HomeRecommendPresenter(HomeRecommendContract.View view, HomeRecommendDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        // The view gets this presenter only after both arguments pass the null check and are
        // stored.
        this.mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getHomeTitleData() {
        // Each load calls showLoading and hideLoading on its own, with no count of requests in
        // flight, so the view decides how overlapping loads appear.
        mView.showLoading();
        mDataSource.getHomeTitle(new HomeRecommendDataSource.HomeTitleCallBack() {
            @Override
            public void onHomeTitleComplete(HomeTitleEntity entity) {
                mView.hideLoading();
                mView.getHomeTitleData(entity);
            }

            @Override
            public void onFailed(int code, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getHomeVideoListData(int pageIndex,int pageSize) {
        mView.showLoading();
        mDataSource.getHomeListData(pageIndex,pageSize, new HomeRecommendDataSource.HomeVideoListCallBack() {
            @Override
            public void onHomeVideoListComplete(HomeVideoEntity entity) {
                mView.hideLoading();
                mView.getHomeVideoListData(entity);
            }

            @Override
            public void onFailed(int code, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }


}
