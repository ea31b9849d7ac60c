/*
 * Bean for one page of bought orders as received, with paging numbers and a list of nested
 * OrderListBean rows. Each row holds a subset of BaseOrderBuyEntity's fields with the same types:
 * order number, price, producer nickname and avatar, recording requirement, creation time, status
 * and status name. Nothing here converts the rows into OrderItemEntity or checks the paging
 * values.
 */
package com.evlenix.lubai.order.buy.list.data.entity;

import java.util.List;

/**
 * One page of the user's bought orders as the server sends it.
 */
public class OrderBuyListNetEntity {
    /**
     * currentPage and perPage are stored as given; nothing here checks that they are positive or
     * match the list size.
     */
    private int currentPage;
    private int perPage;
    /**
     * Null until set; an empty page may arrive as null or as an empty list.
     */
    private List<OrderListBean> orderList;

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

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * One summary row of the list; it has no video or payment fields, so showing those needs the
     * detailed order.
     */
    public static class OrderListBean {
        private String orderNumber;
        /**
         * String as given, so formatting or sums need parsing first.
         */
        private String price;
        private String producerNickname;
        private String producerAvatarUrl;
        private String recordingRequirement;
        private String createDatetime;
        /**
         * Numeric code with statusName beside it as separate text; the two are not tied together
         * here.
         */
        private int status;
        private String statusName;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProducerNickname() {
            return producerNickname;
        }

        public void setProducerNickname(String producerNickname) {
            this.producerNickname = producerNickname;
        }

        public String getProducerAvatarUrl() {
            return producerAvatarUrl;
        }

        public void setProducerAvatarUrl(String producerAvatarUrl) {
            this.producerAvatarUrl = producerAvatarUrl;
        }

        public String getRecordingRequirement() {
            return recordingRequirement;
        }

        public void setRecordingRequirement(String recordingRequirement) {
            this.recordingRequirement = recordingRequirement;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }
    }
}
