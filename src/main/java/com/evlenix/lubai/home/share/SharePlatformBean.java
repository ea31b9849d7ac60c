package com.evlenix.lubai.home.share;

/**
 * One share target: its icon resource and its title.
 */
public class SharePlatformBean {
    private int imgId;
    private String title;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
