/*
 * Takes all ten order form values as Strings, in the same order as the presenter's createOrder,
 * with the callback last; an implementation reports through onComplete or onFailed.
 */
package com.evlenix.lubai.order.create.data;

import com.evlenix.lubai.order.create.data.entity.CreateOrderEntity;

/**
 * Creates an order; the outcome arrives through the callback.
 */
public interface CreateOrderDataSource {

    void createOrder(String type, String productId, String tplOrderNumber, String producerId,
                     String givenType, String fromName, String toName, String content,
                     String scene, String isPublic, CreateOrderCallback callback);

    interface CreateOrderCallback {
        void onComplete(CreateOrderEntity result);

        /**
         * Carries a numeric code and a message; their values are not set by this interface.
         */
        void onFailed(int code, String msg);
    }
}
