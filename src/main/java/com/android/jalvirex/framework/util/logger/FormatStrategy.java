/*
 * Single-method contract receiving a log record's priority, tag and message.
 */
package com.android.jalvirex.framework.util.logger;

/**
 * 日志格式化策略：组装日志内容后交给 LogStrategy 输出
 */
public interface FormatStrategy {

    void log(int priority, String tag, String message);
}
