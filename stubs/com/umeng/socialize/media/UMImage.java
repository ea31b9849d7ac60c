// Stand-in for Umeng Share's UMImage (not served by any registry): an image given by its url.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to attach to a share, named by its url.
 */
public class UMImage {

    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }
}
