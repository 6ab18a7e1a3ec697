/*
 * Static helpers that share one application Context for looking up resources by name, plus bitmap
 * rotation and JPEG saving.
 */
package com.garrador.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 资源按名称查找，以及图片旋转与保存
 */
public class FileUtils {

    /**
     * Holds the application context so this static field does not keep an Activity alive.
     */
    private static Context sContext;

    /**
     * 须在按名称查找资源前调用
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * 按类型(id、string、drawable...)和名称查找应用包内的资源id，找不到时为0
     */
    public static int getResIdByTypeAndName(String type, String name) {
        // Until init runs sContext is null, and this call throws NullPointerException.
        return sContext.getResources().getIdentifier(name, type, sContext.getPackageName());
    }

    public static Bitmap bitmapRotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 degree turn swaps width and height in the result; filter=true smooths the resampled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static boolean bitmapToJpeg(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // Quality 100 gives the least lossy JPEG. The return value reports whether compress
            // wrote it.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closed in finally so the file handle is released whether compress succeeded or
            // threw.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
