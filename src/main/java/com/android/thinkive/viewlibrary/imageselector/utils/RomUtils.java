package com.android.thinkive.viewlibrary.imageselector.utils;

import android.os.Build;

/**
 * 判断用哪种方式设置浅色状态栏（深色状态栏文字）。
 */
public class RomUtils {

    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_NATIVE = 3;

    /**
     * 1 小米 MIUI，2 魅族 Flyme（两者只在 Android 6.0 以下用各自的接口），其余为 3 原生接口。
     */
    public static int getLightStatusBarAvailableRomType() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                return MIUI;
            }
            if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
                return FLYME;
            }
        }
        return ANDROID_NATIVE;
    }
}
