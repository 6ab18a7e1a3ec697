package com.android.jalvirex.framework.util;

import com.android.jalvirex.framework.util.logger.Logger;

/**
 * 框架日志工具：isDebug 为总开关（由配置项 isDebug 决定），日志经 Logger 分发给已注册的 LogAdapter
 */
public class Log {

    public static final String TAG = "jalvirex";

    public static final int VERBOSE = android.util.Log.VERBOSE;
    public static final int DEBUG = android.util.Log.DEBUG;
    public static final int INFO = android.util.Log.INFO;
    public static final int WARN = android.util.Log.WARN;
    public static final int ERROR = android.util.Log.ERROR;

    /** 日志总开关 */
    public static boolean isDebug = false;
    /** 是否输出插件消息的调用详情 */
    public static boolean isTkMessageLog = false;

    public static void v(String msg) {
        Logger.log(VERBOSE, TAG, msg, null);
    }

    public static void v(String msg, Throwable tr) {
        Logger.log(VERBOSE, TAG, msg, tr);
    }

    public static void d(String msg) {
        Logger.log(DEBUG, TAG, msg, null);
    }

    public static void d(String msg, Throwable tr) {
        Logger.log(DEBUG, TAG, msg, tr);
    }

    public static void i(String msg) {
        Logger.log(INFO, TAG, msg, null);
    }

    public static void i(String msg, Throwable tr) {
        Logger.log(INFO, TAG, msg, tr);
    }

    public static void w(String msg) {
        Logger.log(WARN, TAG, msg, null);
    }

    public static void w(String msg, Throwable tr) {
        Logger.log(WARN, TAG, msg, tr);
    }

    public static void e(String msg) {
        Logger.log(ERROR, TAG, msg, null);
    }

    public static void e(String msg, Throwable tr) {
        Logger.log(ERROR, TAG, msg, tr);
    }
}
