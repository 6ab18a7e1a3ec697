/*
 * initFileDir points the shared directory at tkpush under the app's files directory and creates it
 * if it is absent.
 */
package com.jalvirex.im.push.code.utils;

import android.content.Context;

import java.io.File;

/**
 * 推送 SDK 的文件目录（应用私有目录下的 tkpush）
 */
public class FileUtils {

    private static File sFileDir;

    public static void initFileDir(Context context) {
        sFileDir = new File(context.getFilesDir(), "tkpush");
        if (!sFileDir.exists()) {
            sFileDir.mkdirs();
        }
    }
}
