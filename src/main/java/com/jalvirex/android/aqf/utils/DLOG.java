/*
 * Gates Android logging behind the static DEBUG flag, which starts false, so these calls print
 * nothing until DEBUG is set to true at runtime.
 */
package com.jalvirex.android.aqf.utils;

import android.util.Log;

/**
 * 行情模块的调试日志，DEBUG 为 false 时不输出。
 */
public class DLOG {
    private static final String TAG = "HQ";
    public static boolean DEBUG = false;

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
