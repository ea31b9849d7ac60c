/*
 * Pairs the search screen's view and presenter: the presenter takes a room id to search, and the
 * view receives the resulting HomeEntity.
 */
package com.evlenix.lubai.home.search;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.main.entity.HomeEntity;

public interface SearchRoomContract {

    interface View extends BaseView<Presenter> {
        /**
         * 搜索房间id
         * @param result
         */
        void getSearchData(HomeEntity result);
    }

    interface Presenter extends BasePresenter {
        /**
         * 搜索房间id
         * @param roomId
         */
        void getSearchData(String roomId);
    }

}
