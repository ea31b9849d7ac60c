// Stand-in for the com.logos.media player's cache manager (not served by any registry): clears the
// player's cache folder under the app's cache directory.
package com.logos.media.util;

import android.content.Context;

import java.io.File;

/**
 * The player's disk cache lives in {@code <cache dir>/video-cache}. The stand-in player decodes
 * and caches nothing itself, so the folder only holds what something else put there.
 */
public class VideoCacheManager {

    private static final String CACHE_DIR_NAME = "video-cache";
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    private VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }

    /** Deletes the player's cache folder and everything in it. */
    public void clearAllCache(Context context) {
        delete(new File(context.getCacheDir(), CACHE_DIR_NAME));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
