// Stand-in for Umeng Share's SHARE_MEDIA (not served by any registry): the platforms the app signs in
// with and shares to.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * A share/sign-in platform.
 */
public enum SHARE_MEDIA {
    /** WeChat chats. */
    WEIXIN("微信"),
    /** WeChat Moments. */
    WEIXIN_CIRCLE("微信朋友圈");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    /** This platform as an entry of a share board. */
    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this, mShowWord);
    }
}
