/*
 * Pairs the screen and the presenter for loading the LuKe producer list: the presenter takes the
 * filter arguments, and the view gets the loading state and the resulting entity.
 */
package com.evlenix.lubai.main.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;

public interface HomeLuKeContract {

    interface View extends BaseView<Presenter> {
        void getHomeLuKeData(HomeLuKeEntity entity);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void getHomeLuKeData(String name,int page,String replyHour,String priceSort);
    }
}
