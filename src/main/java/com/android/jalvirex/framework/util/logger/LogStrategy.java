/*
 * Single-method sink for a log record's priority, tag and message.
 */
package com.android.jalvirex.framework.util.logger;

/**
 * 日志输出策略：日志最终写到哪里（logcat、服务器...）
 */
public interface LogStrategy {

    void log(int priority, String tag, String message);
}
