/*
 * Defines the view and presenter pair for the wish-scene step of payment. The presenter fetches
 * the scene list, and the view shows it, shows loading and messages, and can move on to another
 * activity.
 */
package com.evlenix.lubai.pay.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.pay.data.entity.WishesSceneEntity;

/**
 * describe：支付时的 View Presenter 协议
 */

public interface PayContract {
    interface View extends BaseView<Presenter> {
        void showWishesScene(WishesSceneEntity wishesSceneEntity);

        void gotoActivity();

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter {

        void getWishesScene();
    }
}
