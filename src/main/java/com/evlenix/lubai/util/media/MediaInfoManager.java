package com.evlenix.lubai.util.media;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Reads a video file's metadata (duration, size, bit rate) on a worker thread and hands the
 * result to the callback on the main thread. The callback may be set after the probe started.
 */
public class MediaInfoManager {

    private static final String TAG = "MediaInfoManager";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnProgressCallBack mOnProgressCallBack;

    public void setOnProgressCallBack(OnProgressCallBack callBack) {
        mOnProgressCallBack = callBack;
    }

    /**
     * Starts probing the file at path; the result is delivered through OnProgressCallBack.
     */
    public void getMediaMetadata(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MediaInfoEntity entity = probe(path);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnProgressCallBack != null) {
                            mOnProgressCallBack.onProgress(entity);
                        }
                    }
                });
            }
        }, TAG).start();
    }

    private static MediaInfoEntity probe(String path) {
        MediaInfoEntity entity = new MediaInfoEntity();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            long duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int rotation = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            long bitRate = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            // A portrait clip stored rotated by 90/270 degrees is shown with width and height
            // swapped; report the size as shown.
            if (rotation == 90 || rotation == 270) {
                int tmp = width;
                width = height;
                height = tmp;
            }
            entity.setDuration(duration);
            entity.setWidth(width);
            entity.setHeight(height);
            entity.setBitRate(bitRate);
        } catch (RuntimeException e) {
            // setDataSource rejects a path it cannot open; the entity then keeps its defaults.
            Log.e(TAG, "cannot read media info of " + path, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // release() declares IOException on newer platforms.
            }
        }
        return entity;
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Receives the probed metadata of the file passed to getMediaMetadata.
     */
    public interface OnProgressCallBack {
        void onProgress(MediaInfoEntity mediaInfoEntity);
    }
}
