// Stand-in for the maker's com.gago common library (not served by any registry): device information.
package com.gago.tool.device;

import android.os.Build;

/**
 * Reads facts about the device.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device's brand, e.g. "samsung". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
