/*
 * Public mutable fields and no methods; any field not set stays null or 0.
 */
package com.jalvirex.framework.support.upgrade;

/**
 * 下载进度：已完成大小、总大小（已格式化的文字）、进度值（0-100）、百分比文字，失败时的错误信息。
 */
public class ProgressInfo {
    public String totalSize;
    public String finishedSize;
    public int progressValue;
    public String percent;
    public String failedErrorInfo;
}
