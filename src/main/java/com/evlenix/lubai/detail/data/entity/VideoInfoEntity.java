/*
 * Holds one video's details as parsed from JSON: the creator, the media URLs, the counters and the
 * viewer's like and follow flags. Gson matches each JSON key in @SerializedName to a field and
 * writes the field directly, so the setters play no part in parsing. A key missing from the JSON
 * leaves its field at the Java default, null for strings and 0 for ints. After parsing, callers
 * read and change the object through its plain accessors, and nothing in it is shared or checked.
 */
package com.evlenix.lubai.detail.data.entity;

import com.google.gson.annotations.SerializedName;

public class VideoInfoEntity {

    /**
     * topic_id is kept as a String while the producer ids are ints, so compare it with equals and
     * not with ==.
     */
    @SerializedName("topic_id")
    private String topicId;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("describe")
    private String describe;

    @SerializedName("scene")
    private String scene;

    /**
     * A missing producer_id or producer_user_id leaves 0, which a caller cannot tell apart from a
     * real id of 0.
     */
    @SerializedName("producer_id")
    private int producerId;

    @SerializedName("producer_user_id")
    private int producerUserId;

    @SerializedName("producer_category")
    private String producerCategory;

    /**
     * The counters are plain ints with no lower bound, and a missing count reads as 0, the same as
     * a true zero.
     */
    @SerializedName("like_count")
    private int likeCount;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("transmit_count")
    private int transmitCount;

    /**
     * Width and length are stored as sent, and this class fixes no unit for either.
     */
    @SerializedName("video_width")
    private int videoWidth;

    @SerializedName("video_length")
    private int videoLength;

    @SerializedName("producer_nickname")
    private String producerNickname;

    @SerializedName("producer_avatar_url")
    private String producerAvatarUrl;

    @SerializedName("video_cover_url")
    private String videoCoverUrl;

    /**
     * is_like and is_follow stay ints as the JSON gives them rather than booleans, and no range is
     * enforced, so callers test the number.
     */
    @SerializedName("is_like")
    private int isLike;
    @SerializedName("is_follow")
    private int isFollow;

    /**
     * The accessors read and write the fields with no checks, so a null or negative value set here
     * comes back unchanged.
     */
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getProducerId() {
        return producerId;
    }

    public void setProducerId(int producerId) {
        this.producerId = producerId;
    }

    public int getProducerUserId() {
        return producerUserId;
    }

    public void setProducerUserId(int producerUserId) {
        this.producerUserId = producerUserId;
    }

    public String getProducerCategory() {
        return producerCategory;
    }

    public void setProducerCategory(String producerCategory) {
        this.producerCategory = producerCategory;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getTransmitCount() {
        return transmitCount;
    }

    public void setTransmitCount(int transmitCount) {
        this.transmitCount = transmitCount;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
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

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * The flag accessors pass the int through untouched; any change a caller makes stays on this
     * object only.
     */
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
