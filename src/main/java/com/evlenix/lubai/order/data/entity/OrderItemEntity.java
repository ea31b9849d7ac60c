/*
 * Holds one order-list row as plain text values set and read through accessors; nothing is parsed
 * or checked, so every value stays exactly as stored, and null when never set.
 */
package com.evlenix.lubai.order.data.entity;

/**
 * One row of an order list.
 */
public class OrderItemEntity {
    private String orderNo;
    /**
     * state and statusName are separate fields that no code here keeps in step; setting one leaves
     * the other as it was.
     */
    private String state;
    private String statusName;
    private String url;
    private String userName;
    private String description;
    /**
     * Money is kept as text, so sums or comparisons need parsing first.
     */
    private String money;
    private String createDatetime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    /**
     * The time shown on the row: when the order was created.
     */
    public String getTime() {
        // Reads the same field as getCreateDatetime, so setCreateDatetime changes both results;
        // there is no separate time field to set.
        return createDatetime;
    }
}
