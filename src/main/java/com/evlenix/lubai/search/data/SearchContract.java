/*
 * Defines the two halves of the search screen. The presenter starts keyword and list requests, and
 * the view shows or hides a loading state and receives each result entity once a request finishes.
 */
package com.evlenix.lubai.search.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.search.data.entity.SearchKeyWordEntity;

public interface SearchContract {

    interface View extends BaseView<Presenter>{

        void showLoading();

        void hideLoading();

        void getSearchKeyWordData(SearchKeyWordEntity entity);

        void getHomeLuKeData(HomeLuKeEntity entity);
    }

    interface Presenter extends BasePresenter{

        void getSearchKeyWordData(String name);

        /**
         * replyHour and priceSort are sent to the server as reply_hour and price_sort.
         */
        void getHomeLuKeData(String searchName, int page, String replyHour, String priceSort);
    }
}
