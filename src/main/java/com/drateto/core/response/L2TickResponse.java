/*
 * Holds tick rows as a string matrix plus header parameters.
 */
package com.drateto.core.response;

/**
 * L2 逐笔：每行一笔成交的字段
 */
public class L2TickResponse extends Response {
    public String[][] tickItems;
    public String headerParams;
}
