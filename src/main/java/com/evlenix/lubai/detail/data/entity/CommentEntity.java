/*
 * Holds one page of paging fields and its list of comments, with no logic beyond getters and
 * setters. Every field keeps whatever its setter last stored and is 0 or null until then.
 */
package com.evlenix.lubai.detail.data.entity;

import java.util.List;

/**
 * One page of a topic's comments, copied from CommentNetEntity.
 */
public class CommentEntity {
    /**
     * currentPage, from, to and perPage are independent ints, and nothing here checks that they
     * agree with each other or with the size of data.
     */
    private int currentPage;
    private String firstPageUrl;
    private int from;
    /**
     * nextPageUrl, prevPageUrl and firstPageUrl are plain strings with no parsing, and they are
     * null when unset.
     */
    private String nextPageUrl;
    private String path;
    private int perPage;
    private String prevPageUrl;
    private int to;
    /**
     * setData keeps the reference it is given, and getData returns that same list, so a change
     * made through either is seen by every holder of the list.
     */
    private List<DataBean> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getFirstPageUrl() {
        return firstPageUrl;
    }

    public void setFirstPageUrl(String firstPageUrl) {
        this.firstPageUrl = firstPageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPerPage() {
        return perPage;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public String getPrevPageUrl() {
        return prevPageUrl;
    }

    public void setPrevPageUrl(String prevPageUrl) {
        this.prevPageUrl = prevPageUrl;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One comment on a topic.
     */
    public static class DataBean {
        private String avatarUrl;
        /**
         * commentId is 0 until set.
         */
        private int commentId;
        private String content;
        /**
         * createdAt is kept as text, and no date parsing happens here.
         */
        private String createdAt;
        /**
         * isAllowDestroy is an int rather than a boolean, and this class attaches no meaning to
         * its values.
         */
        private int isAllowDestroy;
        private String nickname;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public int getIsAllowDestroy() {
            return isAllowDestroy;
        }

        public void setIsAllowDestroy(int isAllowDestroy) {
            this.isAllowDestroy = isAllowDestroy;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
