/*
 * Mutable bean for one bought order's details, every field with a getter and setter and no
 * validation or logic, plus a nested bean for the order's finished video. Status, payment and
 * yes-or-no style values are kept as ints and money and times as Strings, so callers interpret
 * them. Nothing links the fields to each other: status, statusName and statusDesc can disagree,
 * and videoInfo may be null.
 */
package com.evlenix.lubai.order.buy.data.entity;

/**
 * A bought order's details, copied from BaseOrderBuyNetEntity.
 */
public class BaseOrderBuyEntity {
    private String orderNumber;
    private int userId;
    /**
     * Kept as a String as given, so no rounding happens here; any arithmetic needs parsing first.
     */
    private String price;
    private String producerNickname;
    private String producerAvatarUrl;
    private String scene;
    private String recordingRequirement;
    /**
     * Raw String, never parsed here.
     */
    private String createDatetime;
    /**
     * Numeric status code; statusName and statusDesc are separate text fields and are not derived
     * from it.
     */
    private int status;
    private String statusName;
    private String productName;
    /**
     * Held as an int here, while the order form passes the same kind of value to createOrder as a
     * String.
     */
    private int givenType;
    private String fromName;
    private String toName;
    /**
     * Int flag; this class defines no values for it.
     */
    private int isPublic;
    private int payType;
    private String payTypeName;
    /**
     * isCommented and isComplain are int flags whose meanings are not set by this class.
     */
    private int isCommented;
    private int isComplain;
    /**
     * Null until setVideoInfo is called, so callers should check it before reading the video.
     */
    private VideoInfoBean videoInfo;
    /**
     * A plain int; its unit is not set by this class.
     */
    private int limitTime;
    private String statusDesc;
    /**
     * Int flag; nothing here relates it to status.
     */
    private int isCanCancel;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getGivenType() {
        return givenType;
    }

    public void setGivenType(int givenType) {
        this.givenType = givenType;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public int getIsComplain() {
        return isComplain;
    }

    public void setIsComplain(int isComplain) {
        this.isComplain = isComplain;
    }

    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    /**
     * Stores the given reference, so later changes to that bean show through here.
     */
    public void setVideoInfo(VideoInfoBean videoInfo) {
        this.videoInfo = videoInfo;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getIsCanCancel() {
        return isCanCancel;
    }

    public void setIsCanCancel(int isCanCancel) {
        this.isCanCancel = isCanCancel;
    }

    /**
     * The finished video of the order.
     */
    public static class VideoInfoBean {
        private String url;
        /**
         * Width and height are Strings and need parsing before any numeric use such as a size
         * ratio.
         */
        private String width;
        private String height;
        private String uniqueCode;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
