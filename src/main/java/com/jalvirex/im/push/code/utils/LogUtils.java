/*
 * Filters logcat output by a single static level. A call prints only when its own Android Log
 * priority is at or above sLogLevel.
 */
package com.jalvirex.im.push.code.utils;

import android.content.Context;
import android.util.Log;

/**
 * 推送 SDK 日志，按级别输出到 logcat
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "TKPush";
    /**
     * Defaults to DEBUG, so debug, warn and error messages all print; setting Log.ERROR keeps only
     * errors.
     */
    private static int sLogLevel = Log.DEBUG;

    public static void init(Context context) {
    }

    public static int getLogLevel() {
        return sLogLevel;
    }

    public static void setLogLevel(int logLevel) {
        sLogLevel = logLevel;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (sLogLevel <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void w(Throwable e) {
        if (sLogLevel <= Log.WARN) {
            Log.w(DEFAULT_TAG, e);
        }
    }

    public static void e(Throwable e) {
        e(DEFAULT_TAG, e);
    }

    public static void e(String tag, Object msg) {
        if (sLogLevel <= Log.ERROR) {
            // A Throwable is logged with its stack trace and empty text. Anything else goes
            // through String.valueOf, so null prints as "null".
            if (msg instanceof Throwable) {
                Log.e(tag, "", (Throwable) msg);
            } else {
                Log.e(tag, String.valueOf(msg));
            }
        }
    }

    public static void e(String tag, Throwable e, String msg) {
        if (sLogLevel <= Log.ERROR) {
            Log.e(tag, msg, e);
        }
    }
}
