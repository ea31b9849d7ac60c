/*
 * Carries the four strings a share needs. ShareUtils puts title, desc and shareUrl into the system
 * share text, and its Umeng web card also uses imgUrl as the thumbnail.
 */
package com.evlenix.lubai.widget;

/**
 * What to share: a web link with its title, description and thumbnail image.
 */
public class ShareBean {

    private String title;
    private String desc;
    /**
     * Null or empty means the Umeng card is sent without a thumbnail.
     */
    private String imgUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
