/*
 * Defines the view and presenter pair for paying an order. The presenter loads a preview and the
 * payment parameters for an order number, and the view receives each through its own method.
 */
package com.evlenix.lubai.pay.orderpay.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.pay.orderpay.data.entity.OrderPayEntity;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;

/**
 * describe：微信支付时的 View Presenter 协议
 */

public interface OrderPayContract {
    interface View extends BaseView<Presenter> {
        void getOrderPreviewData(PayPreviewEntity payPreviewEntity);

        void getOrderPayData(OrderPayEntity orderPayEntity);
    }

    interface Presenter extends BasePresenter {

        void getOrderPreviewData(String orderNumber);

        void getOrderPayData(String orderNumber);
    }
}
