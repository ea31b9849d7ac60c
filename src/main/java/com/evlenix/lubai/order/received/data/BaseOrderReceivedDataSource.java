/*
 * Contract for fetching one received order by number, with results delivered asynchronously
 * through a callback.
 */
package com.evlenix.lubai.order.received.data;

import com.evlenix.lubai.order.received.data.entity.BaseOrderReceivedEntity;

public interface BaseOrderReceivedDataSource {
    void getOrderInfo(String orderNumber, BaseOrderReceiveCallback callback);

    interface BaseOrderReceiveCallback {
        void onComplete(BaseOrderReceivedEntity result);

        void onFailed(int code, String msg);
    }
}
