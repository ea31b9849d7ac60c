// Stand-in for the maker's com.gago common library (not served by any registry): holds the application context.
package com.gago.tool;

import android.content.Context;

/**
 * Keeps the application context given by the Application at start, for code that has no context
 * of its own.
 */
public class ApplicationUtil {

    private static Context sContext;

    private ApplicationUtil() {
    }

    public static void init(Context context) {
        Context application = context.getApplicationContext();
        sContext = application != null ? application : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
