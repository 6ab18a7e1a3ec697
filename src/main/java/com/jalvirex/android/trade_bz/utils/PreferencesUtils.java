/*
 * Thin pass-through to the framework PreferencesUtil, so values written through either class are
 * read by both; the only logic added is fixed defaults for the shorter overloads.
 */
package com.jalvirex.android.trade_bz.utils;

import android.content.Context;

import com.android.jalvirex.framework.util.PreferencesUtil;

/**
 * 交易模块的偏好设置读写，与框架 PreferencesUtil 共用一个存储（如 KEY_ACTIVATE_PHOEN）
 */
public class PreferencesUtils {

    public static String getString(Context context, String key) {
        return PreferencesUtil.getString(context, key);
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferencesUtil.getString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PreferencesUtil.putString(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return PreferencesUtil.getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferencesUtil.getBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferencesUtil.putBoolean(context, key, value);
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as -1, so a stored -1 cannot be told apart from absence.
        return PreferencesUtil.getLong(context, key, -1);
    }

    /**
     * Stored as given; no check against the -1 default.
     */
    public static void putLong(Context context, String key, long value) {
        PreferencesUtil.putLong(context, key, value);
    }
}
