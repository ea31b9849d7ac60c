package com.evlenix.lubai.made;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Answers InetAddresses.isNumericAddress as a device does: only an address literal is numeric.
 * Robolectric resolves the name instead, so the OSS SDK would take "localhost" for an IP endpoint,
 * which needs a Host setting the app does not make.
 */
@Implements(value = InetAddresses.class, isInAndroidSdk = false)
public class ShadowDeviceInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
