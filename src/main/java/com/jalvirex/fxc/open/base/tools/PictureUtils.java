package com.jalvirex.fxc.open.base.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Photo helpers of the account-opening screens: decoding taken pictures, tinting drawables,
 * watermarking and saving compressed JPEGs.
 */
public final class PictureUtils {

    private PictureUtils() {
    }

    /** A tinted copy of the drawable; the drawable itself when the colour does not parse. */
    public static Drawable setDrawableColor(Drawable drawable, String color) {
        if (drawable == null) {
            return null;
        }
        try {
            return setDrawableColor(drawable, Color.parseColor(color));
        } catch (RuntimeException e) {
            return drawable;
        }
    }

    /** A copy of the drawable tinted with the colour. */
    public static Drawable setDrawableColor(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        Drawable copy = drawable.mutate();
        copy.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return copy;
    }

    /** Largest power of two that keeps the image at least reqWidth x reqHeight (either way round). */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = Math.max(options.outWidth, options.outHeight);
        int height = Math.min(options.outWidth, options.outHeight);
        int reqW = Math.max(reqWidth, reqHeight);
        int reqH = Math.min(reqWidth, reqHeight);
        int inSampleSize = 1;
        if (reqW <= 0 || reqH <= 0) {
            return inSampleSize;
        }
        while (width / (inSampleSize * 2) >= reqW && height / (inSampleSize * 2) >= reqH) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** Decodes the JPEG scaled down to about reqWidth x reqHeight. */
    public static Bitmap getSmallBitmap(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap loadBitmapWithByte(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap loadBitmapWithFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** Saves the photo as a JPEG of at most maxKB kilobytes; the file's path, or null on failure. */
    public static String qualityCompressAndSaveBitmap(Bitmap bitmap, int maxKB, String dir, String name) {
        return write(BitmapUtils.compressToJpeg(bitmap, maxKB), dir, name);
    }

    /** Saves the photo with the watermark (may be null) as a JPEG; path is the folder then the file name. */
    public static String saveBitmap(Bitmap bitmap, Bitmap watermark, String... path) {
        return saveBitmap(bitmap, 0, watermark, path);
    }

    /**
     * Saves the photo with the watermark (may be null) stretched over it, as a JPEG of at most
     * maxKB kilobytes (no limit for 0); path is the folder then the file name.
     */
    public static String saveBitmap(Bitmap bitmap, int maxKB, Bitmap watermark, String... path) {
        if (bitmap == null || path == null || path.length < 2) {
            return null;
        }
        Bitmap out = bitmap;
        if (watermark != null) {
            out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            canvas.drawBitmap(Bitmap.createScaledBitmap(watermark, out.getWidth(), out.getHeight(), true), 0, 0, null);
        }
        return write(BitmapUtils.compressToJpeg(out, maxKB), path[0], path[1]);
    }

    private static String write(byte[] jpeg, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
