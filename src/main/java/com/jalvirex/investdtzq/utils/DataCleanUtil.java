/*
 * Deletes the contents of the app's internal and external cache directories, recursing into
 * subfolders; the two directories themselves remain.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除应用缓存：内部和外部缓存目录下的文件
 */
public class DataCleanUtil {

    public static void cleanApplicationData(Context context) {
        deleteFilesIn(context.getCacheDir());
        deleteFilesIn(context.getExternalCacheDir());
    }

    private static void deleteFilesIn(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A folder is emptied first because File.delete fails on a non-empty directory.
            if (file.isDirectory()) {
                deleteFilesIn(file);
            }
            file.delete();
        }
    }
}
