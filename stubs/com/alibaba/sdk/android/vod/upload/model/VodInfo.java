// Stand-in for the Aliyun VOD upload SDK's VodInfo (not served by any registry): the title and
// description a file is uploaded with.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Metadata of an uploaded video.
 */
public class VodInfo {

    private String mTitle;
    private String mDesc;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }
}
