// Stand-in for Umeng Share's UMAuthListener (not served by any registry): the callbacks of a sign-in
// or profile request.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Told, on the main thread, how a request made through {@link UMShareAPI} went. {@code action} is
 * one of the {@code ACTION_*} values.
 */
public interface UMAuthListener {

    int ACTION_AUTHORIZE = 0;
    int ACTION_DELETE = 1;
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    /** {@code data} holds the profile: openid, access_token, unionid, screen_name, gender, profile_image_url. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
