/*
 * Holds only the new order's number, null until it is set.
 */
package com.evlenix.lubai.order.create.data.entity;

/**
 * The order just created.
 */
public class CreateOrderEntity {
    private String orderNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
