/*
 * Collects log text in one StringBuilder, with appendln adding "\n" after each piece, and returns
 * all of it through toString.
 */
package com.android.jalvirex.framework.util.logger;

/**
 * 日志打印的字符串组装工具
 */
public class LogBuilder {

    /**
     * 要打印日志的字符串
     */
    private StringBuilder sb = new StringBuilder();

    /**
     * 追加字符串并换行
     */
    public void appendln(String log) {
        sb.append(log);
        sb.append("\n");
    }

    /**
     * 追加字符串不换行
     */
    public void append(String log) {
        sb.append(log);
    }

    /**
     * The Object overloads append String.valueOf of the argument, so null becomes "null".
     */
    public void appendln(Object log) {
        sb.append(log);
        sb.append("\n");
    }

    public void append(Object log) {
        sb.append(log);
    }

    /**
     * 获取要打印的字符串
     */
    @Override
    public String toString() {
        return sb.toString();
    }
}
