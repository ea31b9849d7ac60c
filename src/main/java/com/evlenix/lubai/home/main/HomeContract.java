/*
 * Pairs a presenter that fetches the home list with a view that receives the resulting HomeEntity
 * through getHomeList.
 */
package com.evlenix.lubai.home.main;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.main.entity.HomeEntity;

public interface HomeContract {
    interface View extends BaseView<Presenter> {
        /**
         * 获取首页列表
         */
        void getHomeList(HomeEntity data);
    }

    interface Presenter extends BasePresenter {
        /**
         * 获取首页列表
         */
        void getHomeList();
    }
}
