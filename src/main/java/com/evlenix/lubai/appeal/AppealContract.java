/*
 * Pairs the appeal screen with its presenter. The presenter loads lists and submits appeals, and
 * answers through the view's callbacks.
 */
package com.evlenix.lubai.appeal;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

import java.util.List;

public interface AppealContract {

    interface View extends BaseView<Presenter> {

        @Override
        void hideLoading();

        @Override
        void showLoading();

        @Override
        void showMessage(String text);

        /**
         * Called after a submit succeeds.
         */
        void gotoActivity();

        void showReason(List<String> reasonList);

        void showType(List<String> typeList);
    }

    interface Presenter extends BasePresenter {

        void showAppeal(String code);

        void getList();

        /**
         * Arguments run type, reason, phone, description; implementations must keep this order.
         */
        void submitAppeal(int userType, String orderNo, String type, String reason, String phone,
                          String description);

    }
}
