/*
 * Carries one record in the shape the server sends: its ids and number, the template video, the
 * category, the record's own video, the description, the author and a list of CommentsBean rows.
 * CommentsBean is also the parent of CommentDetailsNetEntity.DataBean, so comment rows from a
 * record detail and from the comment list share one shape and one set of accessors. The field
 * names differ from PreviewEntity's (videoCoverUrl against videoImage, videoHeight against high,
 * describe against description), so any conversion between the two has to be written field by
 * field. All fields are plain mutable values; strings and lists start null and numbers start at 0.
 */
package com.evlenix.lubai.preview.data.entity;

import java.util.List;

/**
 * A record as the server sends it.
 */
public class PreviewNetEntity {
    private int recordId;
    /**
     * number is a plain int with no rule attached here, separate from recordId and templateId.
     */
    private int number;
    private int templateId;
    /**
     * The template video has its own URL, cover URL and size, apart from the record's video fields
     * below.
     */
    private String templateVideoUrl;
    private String templateCoverUrl;
    private int templateVideoWidth;
    private int templateVideoHeight;
    private String category;
    private String videoUrl;
    private String videoCoverUrl;
    private int videoWidth;
    private int videoHeight;
    /**
     * Named describe here, where PreviewEntity and VideoEntity use description.
     */
    private String describe;
    /**
     * userId and userLubaiId are both sent for the author; nothing here derives one from the
     * other.
     */
    private int userId;
    private int userLubaiId;
    private String userNickname;
    private String userAvatarUrl;
    /**
     * Returned and stored by reference, and null until set.
     */
    private List<CommentsBean> comments;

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

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateVideoUrl() {
        return templateVideoUrl;
    }

    public void setTemplateVideoUrl(String templateVideoUrl) {
        this.templateVideoUrl = templateVideoUrl;
    }

    public String getTemplateCoverUrl() {
        return templateCoverUrl;
    }

    public void setTemplateCoverUrl(String templateCoverUrl) {
        this.templateCoverUrl = templateCoverUrl;
    }

    public int getTemplateVideoWidth() {
        return templateVideoWidth;
    }

    public void setTemplateVideoWidth(int templateVideoWidth) {
        this.templateVideoWidth = templateVideoWidth;
    }

    public int getTemplateVideoHeight() {
        return templateVideoHeight;
    }

    public void setTemplateVideoHeight(int templateVideoHeight) {
        this.templateVideoHeight = templateVideoHeight;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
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

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * One video or voice comment (isVoice 0 = video).
     */
    public static class CommentsBean {
        /**
         * Any field added here also appears on CommentDetailsNetEntity.DataBean, which extends
         * this class without fields of its own.
         */
        private int commentId;
        private int userId;
        private int userLubaiId;
        private String userAvatarUrl;
        /**
         * Kept as an int, not a boolean, so more than two values can arrive; no code in this class
         * reads it.
         */
        private int isVoice;
        /**
         * Where CommentEntity names its media url and image, this row names them videoUrl and
         * videoCoverUrl, and it has no duration.
         */
        private String videoUrl;
        private String videoCoverUrl;
        /**
         * Width and height as sent; CommentEntity's width and height of -1 for the add-comment
         * tile have no counterpart in this class.
         */
        private int videoWidth;
        private int videoHeight;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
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

        public String getUserAvatarUrl() {
            return userAvatarUrl;
        }

        public void setUserAvatarUrl(String userAvatarUrl) {
            this.userAvatarUrl = userAvatarUrl;
        }

        public int getIsVoice() {
            return isVoice;
        }

        public void setIsVoice(int isVoice) {
            this.isVoice = isVoice;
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

        public int getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }
    }
}
