/*
 * Reads the package's versionCode through the package manager. Any exception is passed to
 * L.printStackTrace, and the fallback value is returned.
 */
package com.drateto.core.disklrucache;

import android.content.Context;

/**
 * 磁盘缓存的辅助方法。
 */
public class LRUCacheHelper {

    /**
     * 应用的 versionCode；版本变化时磁盘缓存被清空。读不到时为 1。
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            L.printStackTrace(e);
        }
        return 1;
    }
}
