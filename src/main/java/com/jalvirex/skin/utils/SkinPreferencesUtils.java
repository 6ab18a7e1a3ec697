/*
 * Saves and reads the current skin name in a private preferences file, giving an empty string when
 * nothing has been saved.
 */
package com.jalvirex.skin.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存当前皮肤名（"" 为默认皮肤，"night" 为夜间皮肤），下次启动时 SkinCompatManager.loadSkin() 读取。
 */
public class SkinPreferencesUtils {

    private static final String FILE_NAME = "jalvirex_skin";
    private static final String KEY_SKIN_NAME = "skin-name";

    public static String getSkinKayName(Context context) {
        return prefs(context).getString(KEY_SKIN_NAME, "");
    }

    public static void putSkinKayName(Context context, String skinName) {
        // A null name is stored as the empty string, so reads never return null; apply() writes in
        // the background.
        prefs(context).edit().putString(KEY_SKIN_NAME, skinName == null ? "" : skinName).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Going through the application context opens the same file whichever Context the caller
        // passes.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
