/*
 * Saves bitmaps as PNG files under the app's cache directory for sharing, either a snapshot of an
 * Activity's window or a drawable resource. Each goes to a fixed "share.png" inside a named
 * subfolder, so every call replaces the previous file. getDiskCacheDir picks the folder, the two
 * path getters produce the bitmap and create the folder, and createFile writes it and returns its
 * path. On a write failure the getters return an empty string.
 */
package com.jalvirex.framework.support.share.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.jalvirex.framework.support.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件相关分享工具类
 */

public class ShareFileUtils {

    // 创建文件
    public static String createFile(Bitmap b, File file) throws IOException {
        // The name is fixed, so each call into the same folder overwrites the earlier image;
        // folder "C/share" always yields "C/share/share.png".
        File file2 = new File(file, "share.png");
        if (!file2.exists()) {
            file2.createNewFile();
        }
        FileOutputStream fos = null;
        fos = new FileOutputStream(file2);
        // PNG is lossless, so the quality value 100 has no effect.
        b.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.flush();
        fos.close();
        return file2.getPath();
    }

    /**
     * 保存分享图片路径
     *
     * @param mActivity 上下文
     * @return 图片路径
     */
    public static String getShareImagePath(Activity mActivity) {
        String sharePath = "";
        String path = getDiskCacheDir(mActivity, "share");
        if (!TextUtils.isEmpty(path)) {
            View view = mActivity.getWindow().getDecorView();
            // Builds the decor view's drawing cache, copies it to a new RGB_565 bitmap and then
            // destroys the cache. The copy keeps the pixels after the cache is released.
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.RGB_565, false);
            view.destroyDrawingCache();


            File f = new File(path);
            if (!f.exists()) {
                f.mkdir();
            }
            try {
                // On an IOException sharePath stays empty, and that is what the caller gets back.
                sharePath = createFile(bitmap, f);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return sharePath;
        }
        return sharePath;
    }

    /**
     * 保存分享图片路径
     *
     * @param mActivity 上下文
     * @param icon      图片id
     * @return 图片路径
     */
    public static String getImageIDPath(Activity mActivity, int icon) {
        String sharePath = "";
        String path = getDiskCacheDir(mActivity, "icon");
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap;
            // Same fallback as ShareAppUtil: an unknown id or undecodable resource uses the
            // launcher icon.
            try {
                //defaulticon换成自己对自己icon
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), icon);
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_launcher);
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_launcher);
            }

            File f = new File(path);
            if (!f.exists()) {
                f.mkdir();
            }
            try {
                sharePath = createFile(bitmap, f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sharePath;
    }


    /**
     * Uses the external cache dir when storage is mounted or not removable, else the internal
     * cache, then appends the name; root "C" and "icon" give "C/icon".
     */
    public static String getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = "";
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) || !Environment.isExternalStorageRemovable()) {

            File file = context.getExternalCacheDir();
            if (file != null) {
                cachePath = file.getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        return cachePath + File.separator + uniqueName;
    }


}
