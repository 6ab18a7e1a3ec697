/*
 * Encodes a Bitmap as JPEG and returns the bytes as a single-line Base64 string.
 */
package com.android.jalvirex.viewlibrary.imageselector.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具。
 */
public class BitmapUtil {

    /**
     * 图片按 JPEG（质量 quality，0-100）压缩后转成 Base64（不换行）；bitmap 为 null 时返回 null。
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas do not survive the encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
