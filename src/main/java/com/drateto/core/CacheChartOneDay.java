/*
 * Eagerly created singleton of ChartDayCache for one-day data; all its maps are separate from the
 * five-day cache's.
 */
package com.drateto.core;

/**
 * 一日分时缓存
 */
public class CacheChartOneDay extends ChartDayCache {
    private static final CacheChartOneDay instance = new CacheChartOneDay();

    public static CacheChartOneDay getInstance() {
        return instance;
    }
}
