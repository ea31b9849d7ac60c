/*
 * Contract for fetching one bought order's details by its number, answered through a callback with
 * either the entity or a failure code and message.
 */
package com.evlenix.lubai.order.buy.data;

import com.evlenix.lubai.order.buy.data.entity.BaseOrderBuyEntity;

public interface BaseOrderBuyDataSource {
    void getOrderInfo(String number, BaseOrderBuyCallback callback);

    interface BaseOrderBuyCallback {
        void onComplete(BaseOrderBuyEntity entity);

        void onFailed(int code, String msg);
    }
}
