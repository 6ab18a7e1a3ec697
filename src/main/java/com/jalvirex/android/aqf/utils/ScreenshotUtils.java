/*
 * Captures an activity's decor view as a bitmap, crops away the region above the visible window
 * frame, and can write a bitmap to a PNG file; getShareImagePath runs the capture and the crop in
 * that order.
 */
package com.jalvirex.android.aqf.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏工具类
 */

@Deprecated
public class ScreenshotUtils {
    @Nullable
    public static String getShareImagePath(@NonNull Activity activity) {
        Bitmap originBitmap = getScreenshotBitmap(activity);
        Bitmap noStatusBarBitmap = getNoStatusBarBitmap(activity, originBitmap);
        return "";
    }

    /**
     * 获取去掉顶部状态栏的图像
     *
     * @param activity 依赖的activity
     * @param srcBitmap 原图
     * @return 去掉顶部状态栏的图像
     */
    @NonNull
    private static Bitmap getNoStatusBarBitmap(@NonNull Activity activity, @NonNull Bitmap srcBitmap) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top edge of the visible display frame is taken as the status bar height.
        int statusBarHeight = rect.top;
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // Width and height come from the display size, so the captured bitmap must be at least
        // that large or createBitmap throws.
        return Bitmap.createBitmap(srcBitmap, 0, statusBarHeight, size.x, size.y - statusBarHeight);
    }

    /**
     * 截屏，返回原始图像
     *
     * @param activity 依赖的activity
     * @return 原始图像
     */
    @NonNull
    private static Bitmap getScreenshotBitmap(@NonNull Activity activity) {
        View dView = activity.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bitmap = dView.getDrawingCache();
        // The cache is copied before destroyDrawingCache releases it; RGB_565 drops alpha and
        // stores two bytes per pixel.
        Bitmap retBitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
        dView.destroyDrawingCache();
        return retBitmap;
    }

    /**
     * 将bitmap保存成文件
     *
     * @param bitmap 待保存的bitmap对象
     * @param storePath 图像存储路径
     * @return 文件路径，失败时为null
     */
    @Nullable
    private static String saveAsFile(@NonNull Bitmap bitmap, @NonNull String storePath) {
        File storeFile = new File(storePath);
        FileOutputStream outputStream = null;
        String ret = null;
        try {
            if (!storeFile.exists()) {
                // The file is created when missing; its parent directory must already exist or an
                // IOException leaves the result null.
                storeFile.createNewFile();
            }
            outputStream = new FileOutputStream(storeFile);
            // PNG is lossless, so Android ignores the quality value of 85 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);
            outputStream.flush();
            // The path is returned only after compress and flush finish without an IOException;
            // otherwise the result stays null.
            ret = storePath;
        } catch (IOException ignored) {

        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {

            }

        }
        return ret;
    }
}
