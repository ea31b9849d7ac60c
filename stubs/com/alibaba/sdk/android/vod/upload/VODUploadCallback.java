// Stand-in for the Aliyun VOD upload SDK's VODUploadCallback (not served by any registry): what the
// upload client reports, on the main thread.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/**
 * Upload events, all delivered on the main thread. The stand-in client does not retry, so
 * {@link #onUploadRetry} and {@link #onUploadRetryResume} are not called by it.
 */
public abstract class VODUploadCallback {

    /** A file's upload is about to begin: set its credentials now with setUploadAuthAndAddress. */
    public abstract void onUploadStarted(UploadFileInfo info);

    public abstract void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize);

    public abstract void onUploadSucceed(UploadFileInfo info);

    public abstract void onUploadFailed(UploadFileInfo info, String code, String message);

    /** The upload address refused the upload auth: fetch new credentials. */
    public abstract void onUploadTokenExpired();

    public abstract void onUploadRetry(String code, String message);

    public abstract void onUploadRetryResume();
}
