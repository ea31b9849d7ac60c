package com.evlenix.lubai.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Copies asset files into the app's files directory. The files are named in a list asset, one
 * path (relative to the assets root) per line; each lands at the same relative path under
 * {@code getFilesDir()}. Blank lines are skipped.
 */
public class AssetCopyer {

    private final Context mContext;
    private final String mListName;

    /**
     * @param listName asset holding the list of paths, e.g. "assets.list"
     */
    public AssetCopyer(Context context, String listName) {
        mContext = context.getApplicationContext();
        mListName = listName;
    }

    public void copy() throws IOException {
        AssetManager assets = mContext.getAssets();
        File targetRoot = mContext.getFilesDir();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(mListName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String path = line.trim();
                if (path.isEmpty()) {
                    continue;
                }
                copyFile(assets, path, new File(targetRoot, path));
            }
        }
    }

    private void copyFile(AssetManager assets, String assetPath, File target) throws IOException {
        File parent = target.getParentFile();
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
