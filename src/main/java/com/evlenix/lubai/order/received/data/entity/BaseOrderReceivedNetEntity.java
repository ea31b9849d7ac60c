/*
 * Maps a received order from JSON through Gson's @SerializedName annotations, which bind each
 * snake_case key such as order_number or video_info to a camelCase field. Gson fills the fields
 * reflectively, so a key missing from the reply leaves an int at 0 and a String or the nested
 * VideoInfoBean at null. The class does no conversion of its own, and its fields line up one for
 * one with those of BaseOrderReceivedEntity.
 */
package com.evlenix.lubai.order.received.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A received order's details as order/user-order-info sends them (the keys BaseOrderBuyNetEntity
 * reads).
 */
public class BaseOrderReceivedNetEntity {
    /**
     * The JSON key in each annotation, not the Java field name, is what must match the reply; a
     * field can be renamed freely, but editing the string stops that value from parsing.
     */
    @SerializedName("order_number")
    private String orderNumber;
    /**
     * Declared int, so user_id must be a JSON number in int range; a fractional or larger value
     * makes Gson fail the whole parse.
     */
    @SerializedName("user_id")
    private int userId;
    /**
     * A String field, so Gson accepts price whether the reply sends text or a number, and keeps it
     * as text.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("user_nickname")
    private String userNickname;
    @SerializedName("user_avatar_url")
    private String userAvatarUrl;
    @SerializedName("scene")
    private String scene;
    @SerializedName("recording_requirement")
    private String recordingRequirement;
    @SerializedName("create_datetime")
    private String createDatetime;
    /**
     * status is read as a number, while status_name and status_desc are read as texts, each on its
     * own; an absent status reads as 0.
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
     * is_public, is_commented and is_complain map to int flags; an absent key leaves 0.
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
     * Null when the reply has no video_info key or sends it as null, so callers check it before
     * reading the url.
     */
    @SerializedName("video_info")
    private VideoInfoBean videoInfo;
    /**
     * limit_time is an int like user_id, so the same number rules apply.
     */
    @SerializedName("limit_time")
    private int limitTime;
    @SerializedName("status_desc")
    private String statusDesc;
    /**
     * remind_comment_number is 0 when the key is absent.
     */
    @SerializedName("remind_comment_number")
    private int remindCommentNumber;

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

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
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

    public int getRemindCommentNumber() {
        return remindCommentNumber;
    }

    public void setRemindCommentNumber(int remindCommentNumber) {
        this.remindCommentNumber = remindCommentNumber;
    }

    /**
     * Same fields as BaseOrderReceivedEntity.VideoInfoBean but a distinct class, so moving a video
     * from this entity to that one takes a copy of each field.
     */
    public static class VideoInfoBean {
        @SerializedName("url")
        private String url;
        /**
         * width and height are Strings, so Gson takes either a JSON number or text and keeps it as
         * text; parse them before doing any layout math.
         */
        @SerializedName("width")
        private String width;
        @SerializedName("height")
        private String height;
        /**
         * unique_code reaches uniqueCode only through this annotation, like the snake_case keys of
         * the outer class.
         */
        @SerializedName("unique_code")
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
