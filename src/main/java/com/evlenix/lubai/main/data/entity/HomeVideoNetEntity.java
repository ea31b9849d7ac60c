/*
 * Holds one page of the home video list as it arrives from the network request in
 * HomeRecommendRemoteDataSource, using snake_case field names. That data source copies each field
 * into the camelCase HomeVideoEntity. current_page and per_page carry the paging returned by the
 * server, and data carries the videos in the order they arrived.
 */
package com.evlenix.lubai.main.data.entity;

import java.util.List;

public class HomeVideoNetEntity {

    /**
     * The page number as reported in the response, copied to setCurrentPage.
     */
    private int current_page;

    /**
     * The page size as reported in the response, copied to setPerPage.
     */
    private int per_page;
    /**
     * The list iterated during conversion; an empty list produces a page with no items.
     */
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One video together with its producer and counters. HomeRecommendRemoteDataSource copies
     * every field of this class, so a field added here also needs a matching copy there.
     */
    public static class DataBean {
        /**
         * Copied unchanged to setVideoWidth.
         */
        private int video_width;
        /**
         * Copied unchanged to setVideoLength; the conversion applies no unit change.
         */
        private int video_length;
        /**
         * Kept as an int and passed unchanged to setIsLike, with no conversion to a boolean.
         */
        private int is_like;

        private String video_cover_url;

        /**
         * Copied unchanged to setTopicId.
         */
        private int topic_id;

        private String video_url;

        private String describe;

        /**
         * Copied unchanged to setScene as a string.
         */
        private String scene;

        /**
         * producer_id and producer_user_id are two separate ids. Both are copied, the second into
         * setProducerUserId.
         */
        private int producer_id;

        private int producer_user_id;

        private String producer_nickname;

        private String producer_avatar_url;

        private String producer_category;

        /**
         * The three counters (likes, comments, transmits) are plain ints copied unchanged into the
         * matching camelCase setters.
         */
        private int like_count;

        private int comment_count;

        private int transmit_count;

        public int getVideo_width() {
            return video_width;
        }

        public void setVideo_width(int video_width) {
            this.video_width = video_width;
        }

        public int getVideo_length() {
            return video_length;
        }

        public void setVideo_length(int video_length) {
            this.video_length = video_length;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public String getVideo_cover_url() {
            return video_cover_url;
        }

        public void setVideo_cover_url(String video_cover_url) {
            this.video_cover_url = video_cover_url;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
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

        public int getProducer_id() {
            return producer_id;
        }

        public void setProducer_id(int producer_id) {
            this.producer_id = producer_id;
        }

        public int getProducer_user_id() {
            return producer_user_id;
        }

        public void setProducer_user_id(int producer_user_id) {
            this.producer_user_id = producer_user_id;
        }

        public String getProducer_nickname() {
            return producer_nickname;
        }

        public void setProducer_nickname(String producer_nickname) {
            this.producer_nickname = producer_nickname;
        }

        public String getProducer_avatar_url() {
            return producer_avatar_url;
        }

        public void setProducer_avatar_url(String producer_avatar_url) {
            this.producer_avatar_url = producer_avatar_url;
        }

        public String getProducer_category() {
            return producer_category;
        }

        public void setProducer_category(String producer_category) {
            this.producer_category = producer_category;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getTransmit_count() {
            return transmit_count;
        }

        public void setTransmit_count(int transmit_count) {
            this.transmit_count = transmit_count;
        }
    }
}
