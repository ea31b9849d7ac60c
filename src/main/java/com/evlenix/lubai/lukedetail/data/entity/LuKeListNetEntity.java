/*
 * Mirrors one page of a producer's topic videos as the reply carries it: paging numbers and links,
 * plus a list of DataBean rows. It is a plain mutable bean with no logic. Its fields and nested
 * DataBean match LuKeListEntity name for name, yet the two DataBean types are unrelated classes,
 * so a List of one cannot be assigned to the other and each row has to be copied field by field.
 */
package com.evlenix.lubai.lukedetail.data.entity;

import java.util.List;

/**
 * One page of a producer's topics as the server sends it.
 */
public class LuKeListNetEntity {
    /**
     * currentPage, from, perPage and to start at 0 when unset; nothing checks that they agree with
     * each other or with data's size.
     */
    private int currentPage;
    private String firstPageUrl;
    private int from;
    /**
     * Null unless set; this class does not construct or validate page links.
     */
    private String nextPageUrl;
    private String path;
    private int perPage;
    private String prevPageUrl;
    private int to;
    /**
     * May be null as well as empty; iterate only after a null check.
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
     * One video row; its ints default to 0 and its strings to null, so a missing topicId reads as
     * 0.
     */
    public static class DataBean {
        private String createdAt;
        /**
         * producerAvatarUrl is repeated in every row rather than held once per page.
         */
        private String producerAvatarUrl;
        private String scene;
        private String title;
        private int topicId;
        private String videoCoverUrl;
        /**
         * No unit is fixed for videoLength here, and videoWidth has no height partner in this row.
         */
        private int videoLength;
        private String videoUrl;
        private int videoWidth;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTopicId() {
            return topicId;
        }

        public void setTopicId(int topicId) {
            this.topicId = topicId;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public int getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(int videoLength) {
            this.videoLength = videoLength;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }
    }
}
