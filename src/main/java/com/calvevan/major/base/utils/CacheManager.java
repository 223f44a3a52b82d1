package com.calvevan.major.base.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache: clearCache deletes everything in the app's cache directories (internal and
 * external), leaving the directories themselves.
 */
public final class CacheManager {

    public static void clearCache() {
        Context context = CommonApp.getInstance().getContext();
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
