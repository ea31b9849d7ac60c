// Stand-in for the maker's com.gago common library (not served by any registry): writes to the Android log.
package com.gago.tool.log;

import android.util.Log;

/**
 * Writes debug and error lines to the Android log.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
