/*
 * Loads one page of bought orders and converts it into list items. getOrderBuyList sends the page
 * number to the order list URL. On success it copies the paging info and, for each order in the
 * response, a subset of its fields into an OrderItemEntity, then calls onComplete. A missing
 * result or a network failure goes to onFailed.
 */
package com.evlenix.lubai.order.buy.list.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.order.buy.list.data.entity.OrderBuyListEntity;
import com.evlenix.lubai.order.buy.list.data.entity.OrderBuyListNetEntity;
import com.evlenix.lubai.order.data.entity.OrderItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBuyListRemoteDataSource implements OrderBuyListDataSource {
    @Override
    public void getOrderBuyList(int curPage ,final OrderBuyListCallBack callback) {
        // A null callback is rejected immediately, since no result could be delivered.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page", curPage);

        AppNetWork.<BaseNetEntity<OrderBuyListNetEntity>>get(AppUrlUtil.getOrderByList(), params, new BaseNetWorkCallBack<BaseNetEntity<OrderBuyListNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<OrderBuyListNetEntity> response) {
                OrderBuyListEntity entity = new OrderBuyListEntity();
                OrderBuyListNetEntity data = response.getResult();
                // A success response without a result is reported as a failure with code -1
                // instead of an empty list.
                if (data==null){
                    callback.onFailed(-1,"后台返回数据错误");
                    return;
                }
                entity.setCurrentPage(data.getCurrentPage());
                entity.setPerPage(data.getPerPage());
                // The list is attached before it is filled; items added in the loop still show up
                // in the entity because it holds the same list.
                List<OrderItemEntity> orderList = new ArrayList<>();
                entity.setOrderList(orderList);
                for (OrderBuyListNetEntity.OrderListBean orderListBean : data.getOrderList()) {
                    OrderItemEntity item = new OrderItemEntity();
                    item.setUrl(orderListBean.getProducerAvatarUrl());
                    item.setCreateDatetime(orderListBean.getCreateDatetime());
                    item.setUserName(orderListBean.getProducerNickname());
                    item.setOrderNo(orderListBean.getOrderNumber());
                    item.setMoney(orderListBean.getPrice());
                    item.setDescription(orderListBean.getRecordingRequirement());
                    // The int status becomes its decimal text, for example 2 becomes "2", because
                    // the item stores its state as a String.
                    item.setState(String.valueOf(orderListBean.getStatus()));
                    item.setStatusName(orderListBean.getStatusName());
                    orderList.add(item);
                }
                callback.onComplete(entity);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                // Network failures pass the code and message from FailedNetEntity straight to the
                // caller after the base callback's handling.
                super.onFailure(e, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }
}
