// Stand-in for PictureSelector 2.x's LocalMedia (not served in an android.support build by any
// registry): one picked item, as a local file path.
package com.luck.picture.lib.entity;

/**
 * A picked item.
 */
public class LocalMedia {

    private final String mPath;

    public LocalMedia(String path) {
        mPath = path;
    }

    /** Path of a local file holding the item. */
    public String getPath() {
        return mPath;
    }
}
