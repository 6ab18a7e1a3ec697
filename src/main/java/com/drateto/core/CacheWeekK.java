/*
 * Eagerly created singleton; its code-to-points map is not shared with other periods.
 */
package com.drateto.core;

/**
 * 周K缓存
 */
public class CacheWeekK extends OHLCListCache {
    private static final CacheWeekK instance = new CacheWeekK();

    public static CacheWeekK getInstance() {
        return instance;
    }
}
