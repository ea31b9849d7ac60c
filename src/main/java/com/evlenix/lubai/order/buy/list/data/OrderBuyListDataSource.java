/*
 * Contract for loading one page of bought orders, answered through a callback with the page entity
 * or a failure code and message.
 */
package com.evlenix.lubai.order.buy.list.data;

import com.evlenix.lubai.order.buy.list.data.entity.OrderBuyListEntity;

public interface OrderBuyListDataSource {
    void getOrderBuyList(int page, OrderBuyListCallBack callBack);

    interface OrderBuyListCallBack {
        void onFailed(int code, String message);

        void onComplete(OrderBuyListEntity entity);
    }
}
