/*
 * Thin wrappers over android.util.Log at debug, info and error level, with a default tag for the
 * one-argument forms.
 */
package com.jalvirex.fxc.open.base.tools;

import android.util.Log;

/**
 * Logging of the account-opening screens, under the tag "open" unless one is given.
 */
public final class MyLogger {
    private static final String TAG = "open";

    private MyLogger() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
