/*
 * Describes one product for the save request. Every field, including price, duration and the
 * default flag, is a string, so values go out exactly as set, with no numeric formatting.
 */
package com.evlenix.lubai.lukeedit.data.entity;

/**
 * One product in the JSON array sent when the producer profile is saved.
 */
public class UploadProductEntity {
    private String title;
    private String price;
    private String duration;
    /**
     * Snake-case names here and in demo_video_url, unlike title, price and duration; their
     * accessors follow the same spelling.
     */
    private String is_default;
    private String demo_video_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getDemo_video_url() {
        return demo_video_url;
    }

    public void setDemo_video_url(String demo_video_url) {
        this.demo_video_url = demo_video_url;
    }
}
