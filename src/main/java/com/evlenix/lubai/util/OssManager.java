/*
 * Uploads local image and video files to Alibaba Cloud OSS and reports progress and outcome to
 * listeners on the Android main thread. One shared instance owns a single-thread executor: initOss
 * queues the construction of the OSS client on it, and each upload queues a task that attaches a
 * progress callback and starts an asynchronous put. The executor runs tasks one at a time in
 * submission order, so initOss must be called before the first upload for the client to exist when
 * that task reads it. Two listener fields, set through the setters, serve every upload.
 */
package com.evlenix.lubai.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gago.tool.ApplicationUtil;
import com.gago.tool.log.LogUtil;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OssManager {
    private static final String TAG = "http_oss";
    private static OssManager sInstance;
    private ClientConfiguration conf = null;
    /**
     * This is written by the executor thread in initOss and read by later upload tasks on that
     * same thread; it stays null until that task has run.
     */
    OSS oss = null;

    OnProgressCallBack mOnProgressCallBack;
    OnUploadFileCallBack mOnUploadFile;
    private ExecutorService singleThreadPool;

    private OssManager() {
        singleThreadPool = Executors.newSingleThreadExecutor();
    }

    public static OssManager getInstance() {
        // The instance is created lazily; the lock is taken only while no instance exists, and the
        // second check stops two threads that both saw null from building two managers.
        if (sInstance == null) {
            synchronized (OssManager.class) {
                if (sInstance == null) {
                    sInstance = new OssManager();
                }
            }
        }
        return sInstance;
    }

    public void initOss() {
        // Endpoint and key pair come from the config held at call time; a later config change
        // reaches the client only if initOss runs again.
        OssConfigEntity ossConfig = OssConfigManager.getInstance().getOssConfig();
        conf = new ClientConfiguration();
        // Both timeouts are 5 * 60 * 1000 = 300000 ms, five minutes; at most five requests run at
        // once, and a failed request is retried at most twice.
        conf.setConnectionTimeout(5 * 60 * 1000);
        conf.setSocketTimeout(5 * 60 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSLog.enableLog();
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                ossConfig.getAccessKeyId(), ossConfig.getAccessKeySecret());

        // The client is built off the calling thread; conf and credentialProvider are captured
        // now, and oss is assigned only when the executor reaches this task.
        singleThreadPool.execute(() -> oss = new OSSClient(ApplicationUtil.getContext(),
                ossConfig.getEndpoint(), credentialProvider, conf));

    }


    /**
     * 上传文件 （图片）
     */
    public void uploadFileImage(long imageId, String uploadFilePath) {
        // 构造上传请求
        OssConfigEntity ossConfig = OssConfigManager.getInstance().getOssConfig();
        // The object key is the id plus .png, so id 42 gives 42.png, stored in the bucket returned
        // by the config's getVideo().
        PutObjectRequest request = new PutObjectRequest(
                ossConfig.getVideo().getBucket(),
                imageId + ".png",
                uploadFilePath);
        upload(request);
    }


    /**
     * 上传文件 （视频）
     */
    public void uploadFileVideo(long videoId, String uploadFilePath) {
        // 构造上传请求
        OssConfigEntity ossConfig = OssConfigManager.getInstance().getOssConfig();
        // Video id 7 gives the key 7.mp4, in the same bucket used for images.
        PutObjectRequest request = new PutObjectRequest(
                ossConfig.getVideo().getBucket(),
                videoId + ".mp4",
                uploadFilePath);
        upload(request);
    }

    /**
     * 上传文件
     */
    private void upload(PutObjectRequest request) {
        // 文件上传
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // 设置上传过程回调
                request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        OnProgressCallBack onProgressCallBack = mOnProgressCallBack;
                        if (onProgressCallBack != null) {
                            // Each progress event is re-posted to the Android main thread, so
                            // listeners may update views. The listener checked here is the one
                            // called, even if the field changes before the post runs.
                            Observable.just(0)
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> onProgressCallBack.onProgress(currentSize, totalSize));
                        }
                    }
                });

                // The put runs asynchronously, so this task ends at once and the executor can
                // start the next queued upload; results arrive through the callback below.
                oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Observable.just(0)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> {
                                    // The listener is read from the field when the main-thread
                                    // task runs, not when the upload finished, so a listener set
                                    // in between gets the result.
                                    if (mOnUploadFile != null) {
                                        mOnUploadFile.onUploadFileSuccess(request.getUploadFilePath());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        Observable.just(0)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> {
                                    if (mOnUploadFile != null) {
                                        try {
                                            // A service error supplies its own text; a client-side
                                            // error alone, or an exception thrown while reporting,
                                            // falls back to a generic failure message.
                                            if (serviceException != null) {
                                                mOnUploadFile.onUploadFileFailed(serviceException.toString());
                                            } else {
                                                mOnUploadFile.onUploadFileFailed("上传失败");
                                            }
                                        } catch (Exception e) {
                                            mOnUploadFile.onUploadFileFailed("上传失败");
                                        }
                                    }
                                });
                        // 请求异常
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            clientException.printStackTrace();
                        }
                        // Logging happens at once on the callback's thread, apart from the
                        // listener notification queued above.
                        if (serviceException != null) {
                            // 服务异常
                            LogUtil.error("ErrorCode", serviceException.getErrorCode());
                            LogUtil.error("RequestId", serviceException.getRequestId());
                            LogUtil.error("HostId", serviceException.getHostId());
                            LogUtil.error("RawMessage", serviceException.getRawMessage());
                        }
                    }
                });
            }
        });
    }


    /**
     * This replaces any earlier listener; passing null stops success and failure reports for
     * uploads still running.
     */
    public void setOnUploadFile(OnUploadFileCallBack onUploadFile) {
        mOnUploadFile = onUploadFile;
    }

    /**
     * Passing null stops further progress reports; an event already checked still calls the
     * listener it captured.
     */
    public void setOnProgressCallBack(OnProgressCallBack onProgressCallBack) {
        mOnProgressCallBack = onProgressCallBack;
    }

    public interface OnUploadFileCallBack {
        /**
         * path is the local file path given to the request, not the object key in the bucket.
         */
        void onUploadFileSuccess(String path);

        void onUploadFileFailed(String message);
    }

    public interface OnProgressCallBack {
        void onProgress(long currentSize, long totalSize);
    }
}
