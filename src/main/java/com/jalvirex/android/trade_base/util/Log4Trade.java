/*
 * Static wrappers that add the "trade_" prefix to each message before passing it to the framework
 * Log at debug, info or error level.
 */
package com.jalvirex.android.trade_base.util;

import com.android.jalvirex.framework.util.Log;

/**
 * 交易模块日志，统一加 "trade_" 前缀后交给框架日志输出
 */
public class Log4Trade {

    private static final String PREFIX = "trade_";

    public static void d(String msg) {
        Log.d(PREFIX + msg);
    }

    public static void i(String msg) {
        Log.i(PREFIX + msg);
    }

    public static void e(String msg) {
        Log.e(PREFIX + msg);
    }
}
