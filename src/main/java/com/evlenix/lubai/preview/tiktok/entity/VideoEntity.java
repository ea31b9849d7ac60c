/*
 * Holds one player page as mutable fields with accessors: the video's URL, cover and size, plus
 * the texts (description, scene, userNo) that TikTokAdapter shows on page 0.
 */
package com.evlenix.lubai.preview.tiktok.entity;

/**
 * One video page of the record player.
 */
public class VideoEntity {
    private String url;
    /**
     * Loaded into the controller's cover on every page and, after page 0, also blurred behind the
     * video.
     */
    private String thumb;
    /**
     * width and height are not read by TikTokAdapter, which sizes every page to its own fixed box.
     */
    private int width;
    private int height;
    private String description;
    private String scene;
    private String userNo;
    /**
     * roomNo is not read by TikTokAdapter.
     */
    private String roomNo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }
}
