/*
 * Filter plus sink pair; Logger calls isLoggable before each log call.
 */
package com.android.jalvirex.framework.util.logger;

/**
 * 日志输出适配器：决定一条日志是否输出以及如何输出
 */
public interface LogAdapter {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
