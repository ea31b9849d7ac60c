// Stand-in for Umeng Share's ShareAction (not served by any registry): there is no WeChat app here, so
// share() sends nothing anywhere; it logs what would be shared and tells the listener that the share
// was handed to the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: {@code new ShareAction(activity).setPlatform(p).withMedia(web).setCallback(l).share()}.
 */
public class ShareAction {

    private static final String TAG = "ShareAction";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Hands the share to the platform: the listener, if any, gets onStart and then onResult (or
     * onError when no platform was set) on the main thread.
     */
    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        Log.i(TAG, "share to " + platform + ": " + mWeb);
        mMainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart(platform);
            if (platform == null) {
                listener.onError(null, new IllegalStateException("no platform to share to"));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
