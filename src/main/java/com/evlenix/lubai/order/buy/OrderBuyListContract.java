/*
 * Contract between the order list screen and its presenter: the view shows loading state, messages
 * and a page of orders, and the presenter fetches a numbered page.
 */
package com.evlenix.lubai.order.buy;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.order.buy.list.data.entity.OrderBuyListEntity;

public interface OrderBuyListContract {
    interface View extends BaseView<Presenter> {
        @Override
        void hideLoading();

        void showData(OrderBuyListEntity data);

        @Override
        void showLoading();

        @Override
        void showMessage(String msg);
    }

    interface Presenter extends BasePresenter {
        void getOrderBuyList(int page);
    }
}
