// Stand-in for the Aliyun VOD upload SDK's UploadFileInfo (not served by any registry): one file in the
// upload queue, with the credentials it is uploaded with and the object it became.
package com.alibaba.sdk.android.vod.upload.model;

/**
 * A queued file. {@link #getObject()} is the uploaded object: the upload address the bytes were
 * stored at.
 */
public class UploadFileInfo {

    private final String mFilePath;
    private final VodInfo mVodInfo;
    private String mUploadAuth;
    private String mUploadAddress;
    private String mObject;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        mFilePath = filePath;
        mVodInfo = vodInfo;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public VodInfo getVodInfo() {
        return mVodInfo;
    }

    public String getUploadAuth() {
        return mUploadAuth;
    }

    public String getUploadAddress() {
        return mUploadAddress;
    }

    /** Set by the upload client from the credentials the app gives it. */
    public void setUploadAuthAndAddress(String uploadAuth, String uploadAddress) {
        mUploadAuth = uploadAuth;
        mUploadAddress = uploadAddress;
    }

    /** The uploaded object, known once the upload succeeded. */
    public String getObject() {
        return mObject;
    }

    public void setObject(String object) {
        mObject = object;
    }
}
