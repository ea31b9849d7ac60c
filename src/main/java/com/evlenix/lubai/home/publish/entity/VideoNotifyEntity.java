package com.evlenix.lubai.home.publish.entity;

/**
 * The video the server registered after its upload.
 */
public class VideoNotifyEntity {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
