// Stand-in for the maker's com.gago common library (not served by any registry): measures and clears the app's caches.
package com.gago.tool.storage;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Measures a directory's size and clears the app's cache directories.
 */
public class DataCleanManager {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private DataCleanManager() {
    }

    /** The total size of the files under file, counted in KB at least, formatted like "0.0KB" or "1.2MB". */
    public static String getCacheSize(File file) {
        return formatSize(sizeOf(file));
    }

    /**
     * Deletes the contents of the internal and external cache directories. Preferences, databases
     * and files are kept.
     */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }

    /** Deletes everything inside dir, leaving dir itself. */
    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
