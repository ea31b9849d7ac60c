/*
 * Pairs the recommendation screen and its presenter: the presenter loads the title data and pages
 * of videos, and the view receives each result separately, along with calls marking when loading
 * starts and ends.
 */
package com.evlenix.lubai.main.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.main.data.entity.HomeTitleEntity;
import com.evlenix.lubai.main.data.entity.HomeVideoEntity;

public interface HomeRecommendContract {

    interface View extends BaseView<Presenter> {
        void getHomeTitleData(HomeTitleEntity entity);
        void getHomeVideoListData(HomeVideoEntity entity);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void getHomeTitleData();
        void getHomeVideoListData(int pageIndex, int pageSize);
    }
}
