/*
 * Wraps the received follow list. getFollowList returns null until a list is set.
 */
package com.evlenix.lubai.follow.data.entity;

import java.util.List;

/**
 * The follow list as the server sends it.
 */
public class FollowNetEntity {
    /**
     * setFollowList stores the given reference, so the same list object is shared with the caller.
     */
    private List<FollowListBean> followList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    public static class FollowListBean {
        /** The producer's id (userId is its user's). */
        private int id;
        private String realName;
        private String describe;
        private String coverUrl;
        /**
         * A separate value from id, so nothing here ties the two together.
         */
        private int userId;

        /**
         * id has a getter but no setter, so nothing in this class assigns it. It stays 0 unless
         * the field is written directly.
         */
        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
