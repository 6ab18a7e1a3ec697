/*
 * Stores and reads strings in preferences by key; a missing key reads back as an empty string
 * rather than null.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;

import com.android.jalvirex.framework.util.PreferencesUtil;

/**
 * 简单的字符串缓存（存在偏好设置中）
 */
public class CacheUtils {

    public static String getCache(Context context, String key) {
        return PreferencesUtil.getString(context, key, "");
    }

    public static void setCache(Context context, String key, String value) {
        PreferencesUtil.putString(context, key, value);
    }
}
