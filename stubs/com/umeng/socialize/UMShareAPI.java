// Stand-in for Umeng Share's UMShareAPI (not served by any registry): the WeChat profile request is
// answered from Java system properties (wechat.openid, wechat.access_token, wechat.unionid,
// wechat.screen_name, wechat.gender, wechat.profile_image_url) instead of the WeChat app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in entry point. There is no WeChat app here: the profile it would return is read from the
 * {@code wechat.*} system properties. Without {@code wechat.openid} the request fails with code 2008
 * (the platform's app is not available).
 */
public class UMShareAPI {

    private static final String[] PROFILE_KEYS = {
            "openid", "access_token", "unionid", "screen_name", "gender", "profile_image_url"};

    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * Asks {@code platform} for the user's profile. {@code listener} gets onStart and then
     * onComplete with the profile map, or onError, on the main thread.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        mMainHandler.post(() -> {
            listener.onStart(platform);
            String openId = System.getProperty("wechat.openid");
            if (platform != SHARE_MEDIA.WEIXIN || TextUtils.isEmpty(openId)) {
                listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                        new Throwable("2008: " + platform + " is not available here (no wechat.openid profile is set)"));
                return;
            }
            Map<String, String> profile = new HashMap<>();
            for (String key : PROFILE_KEYS) {
                String value = System.getProperty("wechat." + key);
                if (value != null) {
                    profile.put(key, value);
                }
            }
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, profile);
        });
    }
}
