/*
 * Connects the profile screen and its presenter. The presenter fetches a page of records and the
 * user's basic info by user id. It sends the results back through showData and showUser.
 */
package com.evlenix.lubai.mine;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.mine.data.entity.MineListEntity;
import com.evlenix.lubai.user.entity.BasicUserInfoEntity;

import java.util.List;

public interface MineContract {

    interface View extends BaseView<Presenter> {

        void showData(List<MineListEntity> list);

        void showUser(BasicUserInfoEntity entity);
    }

    interface Presenter extends BasePresenter {

        void getMineList(String userId,String page,String num);

        void getUserInfo(String userId);
    }
}
