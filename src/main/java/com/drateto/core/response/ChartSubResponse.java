/*
 * Holds a chart segment with a begin/end range and rows of string fields.
 */
package com.drateto.core.response;

/**
 * 分时分段数据：line 为各点字段
 */
public class ChartSubResponse extends Response {
    public String code;
    public String date;
    public int begin;
    public int end;
    public String[][] line;
}
