// Stand-in for the maker's com.gago common library (not served by any registry): progress of a multipart upload.
package com.gago.common.source.network.callback;

/**
 * Told on the main thread how many bytes of an upload request (all its files and fields) have been
 * written so far.
 */
public interface MultiUploadFileProgressListener {

    void onProgress(long bytesWritten, long contentLength);
}
