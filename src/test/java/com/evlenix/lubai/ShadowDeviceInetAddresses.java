package com.evlenix.lubai;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers InetAddresses.isNumericAddress as a device does: only an address literal is numeric.
 * Robolectric's own answer resolves the name, so it takes "localhost" for an IP address, and the
 * OSS SDK then builds its request for an IP endpoint (which needs a Host setting the app does not
 * make) instead of for the host name the app is given.
 */
@Implements(value = InetAddresses.class, isInAndroidSdk = false)
public class ShadowDeviceInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
