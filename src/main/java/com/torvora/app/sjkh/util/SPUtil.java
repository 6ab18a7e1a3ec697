package com.torvora.app.sjkh.util;

import android.content.Context;

/**
 * The SDK's saved settings (its own preferences file).
 */
public class SPUtil {
    static final String FILE_NAME = "crh_sdk";

    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
