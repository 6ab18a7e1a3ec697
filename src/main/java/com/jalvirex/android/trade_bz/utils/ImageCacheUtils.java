/*
 * Process-wide LRU bitmap cache keyed by URL; null URLs or bitmaps are never stored, and a null
 * URL reads as a miss.
 */
package com.jalvirex.android.trade_bz.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 按地址缓存图片的内存缓存，大小为可用内存的八分之一
 */
public class ImageCacheUtils {

    private static final LruCache<String, Bitmap> sCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Counted in kilobytes to match the capacity, which is one eighth of maxMemory
                    // also in kilobytes; a 256 MB heap allows 32768 KB before least recently used
                    // entries are evicted.
                    return bitmap.getByteCount() / 1024;
                }
            };

    public static Bitmap get(String url) {
        return url == null ? null : sCache.get(url);
    }

    public static void put(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            sCache.put(url, bitmap);
        }
    }
}
