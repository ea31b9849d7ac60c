/*
 * Holds one comment tile of a record as mutable fields with accessors. toVideosEntity turns its
 * video fields into the VideoEntity that the player pages take. Nothing here checks values, so
 * strings start null and numbers start at 0 until set.
 */
package com.evlenix.lubai.preview.comment.entity;

import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;

/**
 * One comment tile of a record; width and height of -1 mark the add-comment tile.
 */
public class CommentEntity {
    /**
     * Kept apart from commentId; no code here derives one from the other.
     */
    private int id;
    private int commentId;
    private int userLubaiId;
    private String userAvatarUrl;
    private int isVoice;
    private String url;
    /**
     * The comment's cover image; toVideosEntity passes it on as the VideoEntity thumb.
     */
    private String image;
    private int width;
    private int height;
    /**
     * Held as text and not copied by toVideosEntity.
     */
    private String duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The comment's video as the player takes it.
     */
    public VideoEntity toVideosEntity() {
        // Copies only url, image, width and height. The result's description, scene, userNo and
        // roomNo stay null, and isVoice, duration and the user fields are left out, so a voice
        // tile or the add-comment tile converts the same way as a video tile.
        VideoEntity videoEntity = new VideoEntity();
        videoEntity.setUrl(url);
        videoEntity.setThumb(image);
        videoEntity.setWidth(width);
        videoEntity.setHeight(height);
        return videoEntity;
    }
}
