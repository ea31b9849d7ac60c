// Stand-in for PictureSelector 2.x's PictureConfig (not served in an android.support build by any
// registry): the selection modes and the default request code.
package com.luck.picture.lib.config;

/**
 * Selection constants.
 */
public final class PictureConfig {

    /** One item may be picked. */
    public static final int SINGLE = 1;
    /** Several items may be picked. */
    public static final int MULTIPLE = 2;
    /** Request code the app uses for a pick. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
