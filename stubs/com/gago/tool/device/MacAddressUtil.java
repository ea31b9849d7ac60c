// Stand-in for the maker's com.gago common library (not served by any registry): the device's Wi-Fi MAC address.
package com.gago.tool.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the Wi-Fi MAC address.
 */
public class MacAddressUtil {

    /** What the system itself reports when it hides the address from apps. */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    private MacAddressUtil() {
    }

    /**
     * The address from the Wi-Fi connection info, or {@value #UNKNOWN_MAC} when it cannot be read
     * (no Wi-Fi service, no permission, no context). Never throws.
     */
    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null || mac.isEmpty() ? UNKNOWN_MAC : mac;
        } catch (RuntimeException e) {
            return UNKNOWN_MAC;
        }
    }
}
