package com.by.lcyg.lib_img_sel.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders the image selector keeps its taken and compressed pictures in.
 */
public class ImageCacheUtils {

    /**
     * Set by the app at launch (its Downloads folder); null until then.
     */
    private static String cachePath;

    public static void setCachePath(String path) {
        cachePath = path;
    }

    /**
     * The folder set through setCachePath, else "img_sel" under the app's cache folder.
     */
    public static String getCacheDir(Context context) {
        if (cachePath != null) {
            return cachePath;
        }
        return context.getCacheDir() + File.separator + "img_sel";
    }

    /**
     * Creates the folder (and its parents) when it does not exist yet.
     */
    public static void initCacheDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Same as initCacheDir, returning the path for chained use.
     */
    public static String ensureDir(String path) {
        initCacheDir(path);
        return path;
    }

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    public static void clearDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearDirectory(file.getPath());
            }
            file.delete();
        }
    }
}
