/*
 * Saves and loads bitmaps as PNG files in a bitmap_cache folder under the app's files directory.
 * Both methods get the file from getFile, so a given key always maps to the same file, and the
 * folder is created on first use.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件缓存：以 key（常为图片地址）的哈希为文件名存在应用私有目录
 */
public class BitmapCacheUtil {

    private static File getFile(Context context, String key) {
        File dir = new File(context.getApplicationContext().getFilesDir(), "bitmap_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name joins the key's hash in hex with its length; a key with hash 255 and length 10
        // gives ff_10.png. Different keys can still share a name.
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length() + ".png");
    }

    /**
     * 没有缓存或 key 为空时返回 null
     */
    public static Bitmap getBitmap(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        File file = getFile(context, key);
        // decodeFile returns null if the existing file cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap, String key) {
        if (context == null || bitmap == null || TextUtils.isEmpty(key)) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(getFile(context, key));
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
