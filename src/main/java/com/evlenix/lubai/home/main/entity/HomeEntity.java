/*
 * Carries a list of records as plain mutable beans: each VideoListBean holds a record's id, image
 * addresses, text fields and comment count, read and written only through paired getters and
 * setters that check nothing.
 */
package com.evlenix.lubai.home.main.entity;

import java.util.List;

/**
 * A list of published records.
 */
public class HomeEntity {
    /**
     * Null until set, so any code that iterates it needs a null check first.
     */
    private List<VideoListBean> videoList;

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * One record with its case, its video and its author.
     */
    public static class VideoListBean {
        /**
         * An int, the same type EditorActivity puts under TikTokActivity.INTENT_RECORD_ID after
         * parsing its string record id.
         */
        private int recordId;
        private int number;
        /**
         * Like the other two fields ending in Url, this is held exactly as given; a missing one
         * stays null.
         */
        private String templateCoverUrl;
        private String category;
        private String videoCoverUrl;
        private String describe;
        private String userAvatarUrl;
        /**
         * Defaults to 0 when never set, so a zero count and a missing count look the same.
         */
        private int commentCount;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTemplateCoverUrl() {
            return templateCoverUrl;
        }

        public void setTemplateCoverUrl(String templateCoverUrl) {
            this.templateCoverUrl = templateCoverUrl;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
