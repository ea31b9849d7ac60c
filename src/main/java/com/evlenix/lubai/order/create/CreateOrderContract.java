package com.evlenix.lubai.order.create;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.order.create.data.entity.CreateOrderEntity;

/**
 * Pairs the order form with the presenter that creates the order.
 */
public interface CreateOrderContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the created order, whose number opens the payment screen.
         */
        void getCreateOrderData(CreateOrderEntity createOrderEntity);
    }

    interface Presenter extends BasePresenter {

        /**
         * givenType: "1" for oneself, "2" for someone else; isPublic: "1" public, "2" private.
         */
        void createOrder(String type, String productId, String tplOrderNumber, String producerId,
                         String givenType, String fromName, String toName, String content,
                         String scene, String isPublic);
    }
}
