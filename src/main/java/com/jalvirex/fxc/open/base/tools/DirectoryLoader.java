/*
 * Finds a base directory by trying options in order. First comes mounted primary external storage,
 * then the public Documents directory on API 19+, then the app's private files directory from the
 * framework-held context. It throws IOException only if all three give nothing. getExtSDCardPaths
 * wraps this and turns a failure into a toast, and it finishes the context when that context is an
 * Activity.
 */
package com.jalvirex.fxc.open.base.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 安卓系统中读取内部存储路径和外部存储路径的方法
 *
 */
public class DirectoryLoader {
    /**
     * 获取存储卡的路径*
     */
    public static String getExtSDCardPath() throws IOException {
        String path = null;
        File sdcardDir = Environment.getExternalStorageDirectory();
        // endsWith(MEDIA_MOUNTED) accepts "mounted" but not "mounted_ro", so read-only storage
        // falls through to the next option.
        if (Environment.getExternalStorageState().endsWith(
                Environment.MEDIA_MOUNTED)) {
            if (sdcardDir != null) {
                path = sdcardDir.getAbsolutePath();
            }
        }
        // The Documents directory constant exists only from KITKAT, which is why this step is
        // version-guarded.
        if (path == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) != null) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            }
        }
        if(path == null) {
            //用内存替代
            Context context = JalvirexInitializer.getInstance().getContext();
            // If the framework holds no context yet, this step is skipped and the exception below
            // is thrown.
            if(context != null) {
                path = context.getFilesDir().getAbsolutePath();
            }
        }
        if(path == null){
            throw new IOException("can not get external storage directory");
        }
        MyLogger.d("DirectoryLoader.java...getPath()....path = " + path);
        return path;
    }


    /**
     * 获取存储卡的路径*
     */
    @Deprecated
    public static List<String> getExtSDCardPaths(Context context) {
        // The list holds at most one entry. It is returned empty, not null, when no path is found.
        List<String> paths = new ArrayList<String>();
        try {
            String path = getExtSDCardPath();
            paths.add(path);
        } catch (Exception e) {
            Toast.makeText(context, "启动拍照失败，请检查是否sd卡文件读写权限", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
        return paths;
    }

}
