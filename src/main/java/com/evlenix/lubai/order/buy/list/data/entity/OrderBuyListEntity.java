/*
 * One page of bought orders whose items use the shared OrderItemEntity type; currentPage and
 * perPage describe the page and are not checked against the list size.
 */
package com.evlenix.lubai.order.buy.list.data.entity;

import com.evlenix.lubai.order.data.entity.OrderItemEntity;
import java.util.List;

/**
 * One page of the user's bought orders.
 */
public class OrderBuyListEntity {
    private int currentPage;
    private int perPage;
    /**
     * Null until set; a page with no orders may arrive as null or as an empty list.
     */
    private List<OrderItemEntity> orderList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public List<OrderItemEntity> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderItemEntity> orderList) {
        this.orderList = orderList;
    }
}
