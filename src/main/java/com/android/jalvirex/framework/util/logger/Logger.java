/*
 * Fans each log call out to a static list of LogAdapters, which starts with one that prints to
 * logcat while Log.isDebug is true. More adapters can be added, or all of them cleared, at
 * runtime. d, i, w and e only fix the priority before delegating to log. log normalises the
 * message, then asks each adapter in turn whether to accept it.
 */
package com.android.jalvirex.framework.util.logger;

import com.android.jalvirex.framework.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 日志分发：默认输出到 logcat（受 Log.isDebug 控制），可追加其他 LogAdapter（如 ServerLogAdapter）
 */
public final class Logger {

    /**
     * Copy-on-write, so adapters can be added or cleared while another thread is iterating in log.
     */
    private static final List<LogAdapter> sAdapters = new CopyOnWriteArrayList<>();

    static {
        sAdapters.add(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return Log.isDebug;
            }

            @Override
            public void log(int priority, String tag, String message) {
                android.util.Log.println(priority, tag, message);
            }
        });
    }

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        sAdapters.add(adapter);
    }

    public static void clearLogAdapters() {
        // This also removes the built-in logcat adapter, so nothing reaches logcat until one is
        // added again.
        sAdapters.clear();
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        if (message == null) {
            // A null message is logged as the text "null"; a throwable's stack trace follows it on
            // a new line.
            message = "null";
        }
        if (throwable != null) {
            message = message + "\n" + android.util.Log.getStackTraceString(throwable);
        }
        for (LogAdapter adapter : sAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }

    public static void d(String tag, Object object) {
        log(Log.DEBUG, tag, String.valueOf(object), null);
    }

    public static void i(String tag, Object object) {
        log(Log.INFO, tag, String.valueOf(object), null);
    }

    public static void w(String tag, Object object) {
        log(Log.WARN, tag, String.valueOf(object), null);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message, null);
    }

    public static void e(String tag, String message, Throwable throwable) {
        log(Log.ERROR, tag, message, throwable);
    }
}
