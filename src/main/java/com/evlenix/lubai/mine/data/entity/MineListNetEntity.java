/*
 * Carries one page of a user's records as a single list of DataBean rows, with no page number or
 * size beside it. Each row joins the record's own fields (ids, number, cover addresses, category,
 * text, comment count, creation time in two forms) with the owning user's ids, nickname and
 * avatar. Field names are camelCase here, unlike the snake_case net entities of the main package.
 */
package com.evlenix.lubai.mine.data.entity;

import java.util.List;

/**
 * One page of a user's records as the server sends it; MineRemoteDataSource copies each row into
 * MineListEntity.
 */
public class MineListNetEntity {
    /**
     * Null if never set; an empty list and a missing one are different cases for a caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record; createTimestamp is in seconds.
     */
    public static class DataBean {
        /**
         * Record id, an int that reads 0 when unset.
         */
        private int recordId;
        private int number;
        /**
         * Two cover addresses per record, one for the template and one for the video; either may
         * be null.
         */
        private String templateCoverUrl;
        private String category;
        private String videoCoverUrl;
        private String describe;
        /**
         * Two separate user ids; the class links neither to the other.
         */
        private int userId;
        private int userLubaiId;
        private String userNickname;
        private String userAvatarUrl;
        private int commentCount;
        /**
         * Creation time as ready-made text next to the numeric timestamp; nothing here checks that
         * the two agree.
         */
        private String createDatetime;
        /**
         * Multiply by 1000 for Java's millisecond APIs and keep the product in a long:
         * 1,500,000,000 s becomes 1,500,000,000,000 ms, which an int cannot hold.
         */
        private long createTimestamp;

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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserLubaiId() {
            return userLubaiId;
        }

        public void setUserLubaiId(int userLubaiId) {
            this.userLubaiId = userLubaiId;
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

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public String getCreateDatetime() {
            return createDatetime;
        }

        public void setCreateDatetime(String createDatetime) {
            this.createDatetime = createDatetime;
        }

        public long getCreateTimestamp() {
            return createTimestamp;
        }

        public void setCreateTimestamp(long createTimestamp) {
            this.createTimestamp = createTimestamp;
        }
    }
}
