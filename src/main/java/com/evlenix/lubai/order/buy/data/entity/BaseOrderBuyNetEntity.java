/*
 * Holds the order-detail JSON as mapped by Gson, with each field bound to its snake_case key
 * through @SerializedName. BaseOrderBuyRemoteDataSource reads it through the getters and copies
 * the values into BaseOrderBuyEntity. If a key here does not match the server response, the field
 * stays at its default. Flags and codes arrive as int, and the nested VideoInfoBean carries the
 * order's video, which may be absent.
 */
package com.evlenix.lubai.order.buy.data.entity;

import com.google.gson.annotations.SerializedName;

public class BaseOrderBuyNetEntity {

    /**
     * Same key the detail request sends as its order_number parameter.
     */
    @SerializedName("order_number")
    private String orderNumber;
    @SerializedName("user_id")
    private int userId;
    /**
     * Kept as a String, so the price reaches the entity exactly as the server formatted it, with
     * no numeric parsing.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("producer_nickname")
    private String producerNickname;
    @SerializedName("producer_avatar_url")
    private String producerAvatarUrl;
    @SerializedName("scene")
    private String scene;
    @SerializedName("recording_requirement")
    private String recordingRequirement;
    @SerializedName("create_datetime")
    private String createDatetime;
    /**
     * A missing key leaves int fields like this one at 0, which cannot be told apart from a real 0
     * sent by the server.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("status_name")
    private String statusName;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("given_type")
    private int givenType;
    @SerializedName("from_name")
    private String fromName;
    @SerializedName("to_name")
    private String toName;
    /**
     * is_public, is_commented, is_complain and is_can_cancel are int here, not boolean, and are
     * copied unchanged as int, so code reading them compares numbers.
     */
    @SerializedName("is_public")
    private int isPublic;
    @SerializedName("pay_type")
    private int payType;
    @SerializedName("pay_type_name")
    private String payTypeName;
    @SerializedName("is_commented")
    private int isCommented;
    @SerializedName("is_complain")
    private int isComplain;
    /**
     * Null when the response has no video_info; the remote source then uses an empty VideoInfoBean
     * before copying.
     */
    @SerializedName("video_info")
    private VideoInfoBean videoInfo;
    /**
     * Plain int with no unit conversion here; it is passed through as received.
     */
    @SerializedName("limit_time")
    private int limitTime;
    @SerializedName("status_desc")
    private String statusDesc;
    @SerializedName("is_can_cancel")
    private int isCanCancel;

    /**
     * The remote source reads values only through these getters when building BaseOrderBuyEntity,
     * since the fields are private.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public int getUserId() {
        return userId;
    }

    public String getPrice() {
        return price;
    }

    public String getProducerNickname() {
        return producerNickname;
    }

    public String getProducerAvatarUrl() {
        return producerAvatarUrl;
    }

    public String getScene() {
        return scene;
    }

    public String getRecordingRequirement() {
        return recordingRequirement;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getProductName() {
        return productName;
    }

    public int getGivenType() {
        return givenType;
    }

    public String getFromName() {
        return fromName;
    }

    public String getToName() {
        return toName;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public int getIsComplain() {
        return isComplain;
    }

    /**
     * Returns the raw nested bean, which may be null; callers must check, as the remote source
     * does.
     */
    public VideoInfoBean getVideoInfo() {
        return videoInfo;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getIsCanCancel() {
        return isCanCancel;
    }

    /**
     * Setters only assign the field; Gson fills the private fields directly by reflection, so
     * parsing does not go through them.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProducerNickname(String producerNickname) {
        this.producerNickname = producerNickname;
    }

    public void setProducerAvatarUrl(String producerAvatarUrl) {
        this.producerAvatarUrl = producerAvatarUrl;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setRecordingRequirement(String recordingRequirement) {
        this.recordingRequirement = recordingRequirement;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setGivenType(int givenType) {
        this.givenType = givenType;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public void setIsComplain(int isComplain) {
        this.isComplain = isComplain;
    }

    public void setVideoInfo(VideoInfoBean videoInfo) {
        this.videoInfo = videoInfo;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setIsCanCancel(int isCanCancel) {
        this.isCanCancel = isCanCancel;
    }

    /**
     * Static so it can be built on its own, as the remote source does with new
     * BaseOrderBuyNetEntity.VideoInfoBean() when video_info is missing.
     */
    public static class VideoInfoBean {

        @SerializedName("url")
        private String url;
        /**
         * Width and height come as Strings and are passed on unparsed, so any numeric use must
         * convert them and handle null.
         */
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        @SerializedName("unique_code")
        private String uniqueCode;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        /**
         * On a bean built with the no-arg constructor every getter returns null, which is what the
         * entity receives when video_info is missing.
         */
        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }
    }
}
