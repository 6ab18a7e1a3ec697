/*
 * Downloads and decodes one image over HttpURLConnection, returning null on any exception and
 * disconnecting in finally whenever a connection was opened.
 */
package com.jalvirex.android.trade_bz.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载（在后台线程调用）
 */
public class ImageUtils {

    /**
     * @param timeout 连接和读取超时，毫秒
     * @return 失败时为 null
     */
    public static Bitmap getBitmapFromUrl(String url, int timeout) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The same value bounds connecting and each read; 0 means no timeout for
            // HttpURLConnection.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream yields null for data it cannot decode, so null also covers a
                // response that is not an image.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
