package com.torvora.app.sjkh.util;

import java.io.File;

/**
 * Removes cached files.
 */
public class CacheUtil {

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
