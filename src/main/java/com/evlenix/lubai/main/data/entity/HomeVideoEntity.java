/*
 * Holds one page of the recommended topic feed in camelCase form: currentPage and perPage as
 * reported, plus a list of DataBean items. Each DataBean joins a topic video's own fields
 * (address, cover, width, length, text, scene) with a copy of its producer's id, user id,
 * nickname, avatar and category, and the topic's like, comment and transmit counters.
 */
package com.evlenix.lubai.main.data.entity;

import java.util.List;

/**
 * One page of recommended topic videos, copied from HomeVideoNetEntity.
 */
public class HomeVideoEntity {
    private int currentPage;
    private int perPage;
    /**
     * Null unless set; the setter keeps the given list, so later changes to that list show here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One topic video with its producer and counters.
     */
    public static class DataBean {
        /**
         * Numeric topic id; an unset item reads 0.
         */
        private int topicId;
        private String videoUrl;
        private String videoCoverUrl;
        private int videoWidth;
        /**
         * An int with no unit fixed by this class; check where the data comes from before doing
         * arithmetic with it.
         */
        private int videoLength;
        private String describe;
        /**
         * Kept as opaque text; nothing here interprets it.
         */
        private String scene;
        /**
         * The producer fields are copies inside each video item, so two items of one producer hold
         * separate copies that can differ.
         */
        private int producerId;
        private int producerUserId;
        private String producerNickname;
        private String producerAvatarUrl;
        /**
         * The category arrives here as text, while HomeTitleEntity keys categories by an int id.
         */
        private String producerCategory;
        /**
         * The counters are ints, so values beyond 2,147,483,647 do not fit; they default to 0 when
         * unset.
         */
        private int likeCount;
        private int commentCount;
        private int transmitCount;
        /**
         * An int rather than a boolean; this class sets no rule on which values mean liked.
         */
        private int isLike;

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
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

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }
}
