package com.android.jalvirex.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class BitmapUtil {

    /** base64 串（可带 "data:image/...;base64," 前缀）转 Bitmap，失败返回 null */
    public static Bitmap base64ToBitmap(String base64) {
        try {
            int comma = base64.indexOf("base64,");
            if (comma >= 0) {
                base64 = base64.substring(comma + 7);
            }
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /** 保存为 PNG，成功返回文件的绝对路径，失败返回 null */
    public static String saveBitmap(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        FileOutputStream out = null;
        try {
            File file = new File(dir, fileName);
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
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
