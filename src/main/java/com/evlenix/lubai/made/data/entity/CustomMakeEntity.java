/*
 * Holds one order row of the producer's order list as plain text fields, filled through setters
 * and held by MyCustomMakeAdapter. CustomMakeFragment turns only state into a number: a row tap
 * passes Integer.valueOf(state) with orderNo to GoToOrderActivity, so state must hold decimal
 * digits.
 */
package com.evlenix.lubai.made.data.entity;

/**
 * One order in the producer's recording-order hall.
 */
public class CustomMakeEntity {
    private String orderNo;
    /**
     * A numeric status kept as text; a null or non-digit value makes Integer.valueOf throw when
     * the row is tapped.
     */
    private String state;
    private String url;
    private String userName;
    private String description;
    private String time;
    private String statusName;
    /**
     * The amount stays text, so no rounding or currency arithmetic happens here.
     */
    private String money;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
