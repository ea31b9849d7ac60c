// Stand-in for the maker's com.gago common library (not served by any registry): the app's version name.
package com.gago.tool.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's own version.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /** The versionName of this app's package, "" when it has none or the package is not found. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
