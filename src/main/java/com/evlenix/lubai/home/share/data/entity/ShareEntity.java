/*
 * Holds what sharing one record needs: a RecordBean with three image URLs and a ShareBean with the
 * text, picture and link of the share card. Both parts are plain mutable holders with no logic.
 * Both references start as null, so a reader has to check getRecord() and getShare() before
 * reading their fields.
 */
package com.evlenix.lubai.home.share.data.entity;

/**
 * What sharing a record needs: the record's pictures and the share card.
 */
public class ShareEntity {
    private RecordBean record;
    private ShareBean share;

    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Images of the shared record; each URL is kept as given, with no check, and is null until
     * set.
     */
    public static class RecordBean {
        private String templateCoverUrl;
        private String videoCoverUrl;
        private String userAvatarUrl;

        public String getTemplateCoverUrl() {
            return templateCoverUrl;
        }

        public void setTemplateCoverUrl(String templateCoverUrl) {
            this.templateCoverUrl = templateCoverUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public void setVideoCoverUrl(String videoCoverUrl) {
            this.videoCoverUrl = videoCoverUrl;
        }

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }
    }

    /**
     * Content of the share card; no field is checked here, so a null or empty title, picture or
     * url passes through unchanged.
     */
    public static class ShareBean {
        private String title;
        private String describe;
        private String picture;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
