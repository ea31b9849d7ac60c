/*
 * Declares the followed-list screen: the presenter loads a page by number, and the view shows the
 * resulting list, the loading state or a message.
 */
package com.evlenix.lubai.follow;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.follow.data.entity.FollowItemEntity;

import java.util.List;

public interface FollowContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void showData(List<FollowItemEntity> entities);
    }

    interface Presenter extends BasePresenter {
        /**
         * The page number goes unchanged to the data source, and the activity asks for page 1.
         */
        void getFollow(int page);
    }
}
