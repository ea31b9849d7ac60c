// Stand-in for Umeng Share's SnsPlatform (not served by any registry): one entry of a share board.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A share board entry: the platform and the name shown for it.
 */
public class SnsPlatform {

    /** The platform a tap on this entry shares to. */
    public SHARE_MEDIA mPlatform;
    /** The platform's name as shown to the user. */
    public String mShowWord;

    public SnsPlatform(SHARE_MEDIA platform, String showWord) {
        mPlatform = platform;
        mShowWord = showWord;
    }
}
