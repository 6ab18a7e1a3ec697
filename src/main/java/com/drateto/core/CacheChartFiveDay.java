/*
 * Eagerly created singleton of ChartDayCache for five-day data; all its maps are separate from the
 * one-day cache's.
 */
package com.drateto.core;

/**
 * 五日分时缓存
 */
public class CacheChartFiveDay extends ChartDayCache {
    private static final CacheChartFiveDay instance = new CacheChartFiveDay();

    public static CacheChartFiveDay getInstance() {
        return instance;
    }
}
