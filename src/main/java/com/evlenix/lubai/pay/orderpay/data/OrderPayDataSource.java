/*
 * Declares two asynchronous lookups keyed by order number, one for the payment parameters and one
 * for the payment preview. Each reports through its own callback with either the result or an
 * error code and message.
 */
package com.evlenix.lubai.pay.orderpay.data;

import com.evlenix.lubai.pay.orderpay.data.entity.OrderPayEntity;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;

public interface OrderPayDataSource {

    void getOrderPayData(String orderNumber, OrderPayDataCallback callback);

    interface OrderPayDataCallback {

        void onComplete(OrderPayEntity data);

        void onFailed(int errorCode, String message);
    }

    void getPayPreviewData(String orderNumber, PayPreviewDataCallback callback);

    interface PayPreviewDataCallback {

        void onComplete(PayPreviewEntity data);

        void onFailed(int errorCode, String message);
    }
}
