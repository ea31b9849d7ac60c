// Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl (not served by any registry): uploads each
// queued file with OkHttp as a multipart POST (field "file", plus "title"/"desc" from its VodInfo) to the
// plain http upload address the app sets in onUploadStarted, sending the upload auth as header
// "upload-auth", and reports through the VODUploadCallback on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Upload client. {@link #start()} takes the queued files one at a time: on the main thread it calls
 * onUploadStarted(info), in which the app gives the credentials with
 * {@link #setUploadAuthAndAddress}; the bytes are then sent on a background thread, with
 * onUploadProgress after every part, and the file ends in onUploadSucceed (its object is the upload
 * address), onUploadFailed, or onUploadTokenExpired when the address answers 401. A token expiry
 * stops the queue; the other outcomes go on with the next file.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpClient sHttpClient;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;
    private long mPartSize = 1024 * 1024;
    private int mNext;
    private boolean mRunning;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void setPartSize(long partSize) {
        mPartSize = partSize;
    }

    @Override
    public void start() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mMainHandler.post(this::uploadNext);
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    /** Main thread: starts the next queued file, or stops when none is left. */
    private void uploadNext() {
        if (mNext >= mFiles.size()) {
            mRunning = false;
            return;
        }
        final UploadFileInfo info = mFiles.get(mNext++);
        mCallback.onUploadStarted(info);
        if (TextUtils.isEmpty(info.getUploadAddress())) {
            mCallback.onUploadFailed(info, "NoUploadAddress", "no upload address was set for " + info.getFilePath());
            uploadNext();
            return;
        }
        new Thread(() -> upload(info), "vod-upload").start();
    }

    /** Background thread: sends one file and reports how it went. */
    private void upload(final UploadFileInfo info) {
        File file = new File(info.getFilePath());
        if (!file.isFile()) {
            finish(() -> mCallback.onUploadFailed(info, "FileNotExist", "no file at " + info.getFilePath()), true);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new PartsBody(file, info));
        VodInfo vodInfo = info.getVodInfo();
        if (vodInfo != null && vodInfo.getTitle() != null) {
            body.addFormDataPart("title", vodInfo.getTitle());
        }
        if (vodInfo != null && vodInfo.getDesc() != null) {
            body.addFormDataPart("desc", vodInfo.getDesc());
        }
        try {
            Request.Builder request = new Request.Builder().url(info.getUploadAddress()).post(body.build());
            if (info.getUploadAuth() != null) {
                request.header("upload-auth", info.getUploadAuth());
            }
            try (Response response = httpClient().newCall(request.build()).execute()) {
                if (response.isSuccessful()) {
                    info.setObject(info.getUploadAddress());
                    finish(() -> mCallback.onUploadSucceed(info), true);
                } else if (response.code() == 401) {
                    finish(() -> mCallback.onUploadTokenExpired(), false);
                } else {
                    final String code = String.valueOf(response.code());
                    final String message = response.body() != null ? response.body().string() : response.message();
                    finish(() -> mCallback.onUploadFailed(info, code, message), true);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            finish(() -> mCallback.onUploadFailed(info, "UploadError", e.getMessage()), true);
        }
    }

    /** Runs {@code report} on the main thread, then the next file if {@code goOn}. */
    private void finish(final Runnable report, final boolean goOn) {
        mMainHandler.post(() -> {
            report.run();
            if (goOn) {
                uploadNext();
            } else {
                mRunning = false;
            }
        });
    }

    private static synchronized OkHttpClient httpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient();
        }
        return sHttpClient;
    }

    /** The file's bytes, written part by part with a progress report after each part. */
    private final class PartsBody extends RequestBody {

        private final File mFile;
        private final UploadFileInfo mInfo;

        PartsBody(File file, UploadFileInfo info) {
            mFile = file;
            mInfo = info;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return mFile.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = mFile.length();
            long sent = 0;
            long sinceReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(mFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    sinceReport += read;
                    if (sinceReport >= mPartSize || sent == total) {
                        sinceReport = 0;
                        final long uploaded = sent;
                        mMainHandler.post(() -> mCallback.onUploadProgress(mInfo, uploaded, total));
                    }
                }
            }
        }
    }
}
