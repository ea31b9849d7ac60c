// Stand-in for Umeng Analytics' MobclickAgent (not served by any registry): events are written to the
// log only; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Analytics entry point. Each event goes to logcat under the tag {@code MobclickAgent}.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    /** Records the event {@code eventId} in the log. */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }
}
