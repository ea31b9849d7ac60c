package com.evlenix.lubai.aliyun.record;

import android.os.SystemClock;

/**
 * Tells a repeated tap from a deliberate one.
 */
public class FastClickUtil {

    private static final long MIN_CLICK_INTERVAL_MS = 1000;
    private static long sLastClickTime = -1;

    private FastClickUtil() {
    }

    /**
     * @return true when the previous accepted click was less than a second ago (the caller then
     * ignores this one); false otherwise, and this click becomes the accepted one
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime >= 0 && now - sLastClickTime < MIN_CLICK_INTERVAL_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
