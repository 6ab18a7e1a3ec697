/*
 * Turns an Android Bitmap into the single-byte-per-pixel luminance grid that zxing reads. The
 * constructor computes every value once, and getRow and getMatrix only read the stored array.
 */
package com.android.thinkive.codescan.zxing.camera;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * 以 Bitmap 为来源的亮度数据，供 zxing 识别图片中的条码。
 */
public class BitmapLuminanceSource extends LuminanceSource {

    private final byte[] mLuminances;

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        mLuminances = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = pixel & 0xff;
            // 近似 (r + 2g + b) / 4
            mLuminances[i] = (byte) ((r + 2 * g + b) >> 2);
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        int width = getWidth();
        // Reuses the caller's buffer when it is long enough; otherwise it allocates a new one.
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(mLuminances, y * width, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // Returns the internal array itself, so callers must not modify it.
        return mLuminances;
    }
}
