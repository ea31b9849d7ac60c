// Stand-in for Umeng Share's UMWeb (not served by any registry): a web page to share, with its title,
// description and thumbnail.
package com.umeng.socialize.media;

/**
 * A link share.
 */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public String toUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + mUrl + ", title=" + mTitle + ", description=" + mDescription
                + ", thumb=" + (mThumb == null ? null : mThumb.toUrl()) + "}";
    }
}
