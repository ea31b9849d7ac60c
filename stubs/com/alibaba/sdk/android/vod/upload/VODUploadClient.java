// Stand-in for the Aliyun VOD upload SDK's VODUploadClient (not served by any registry): the upload
// client's interface, implemented by VODUploadClientImpl.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/**
 * Uploads queued files one after another.
 */
public interface VODUploadClient {

    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    /** Bytes sent between two progress reports. */
    void setPartSize(long partSize);

    void start();

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);
}
