// Stand-in for PictureSelector 2.x's PictureMimeType (not served in an android.support build by any
// registry): the kinds of media a pick can ask for.
package com.luck.picture.lib.config;

/**
 * Media kinds, passed to {@code PictureSelector.openGallery(int)}.
 */
public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** The system picker's mime type for a media kind. */
    public static String toMimeType(int mimeType) {
        return mimeType == TYPE_VIDEO ? "video/*" : "image/*";
    }
}
