/*
 * Pairs the producer screen with its presenter: the view sends phone and application data to the
 * Presenter, which reports back through the View's message and navigation callbacks.
 */
package com.evlenix.lubai.producer;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

public interface ProducerContract {

    interface Presenter extends BasePresenter {
        void applyProducer(String username,String phone,String code,String platform_nickname,String platform,String fans);

        void sendVerify(String phoneNo);
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();

        void showMessage(String msg);

        void gotoActivity();
    }
}
