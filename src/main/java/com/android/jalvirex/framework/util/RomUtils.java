package com.android.jalvirex.framework.util;

import android.os.Build;

/**
 * ROM 类型判断
 */
public class RomUtils {

    public static final int ROM_MIUI = 1;
    public static final int ROM_FLYME = 2;
    public static final int ROM_ANDROID_M = 3;
    public static final int ROM_OTHER = 0;

    /**
     * 支持浅色状态栏的 ROM 类型：1 小米 MIUI，2 魅族 Flyme，3 Android 6.0 及以上原生，0 其他
     */
    public static int getLightStatusBarAvailableRomType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return ROM_MIUI;
        }
        if (manufacturer.contains("meizu")) {
            return ROM_FLYME;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ROM_ANDROID_M;
        }
        return ROM_OTHER;
    }
}
