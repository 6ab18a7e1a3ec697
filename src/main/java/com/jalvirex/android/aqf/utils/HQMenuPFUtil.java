/*
 * Reads and writes boolean flags in the private SharedPreferences file named hq_menu_pf. Every
 * call looks the file up through the given context, so any context of the app sees the same
 * values.
 */
package com.jalvirex.android.aqf.utils;

import android.content.Context;

/**
 * 行情菜单的本地开关(例如菜单项的新功能红点是否还要显示)，存于 SharedPreferences "hq_menu_pf"。
 */
public class HQMenuPFUtil {
    private static final String NAME = "hq_menu_pf";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, while getBoolean sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
