/*
 * Eagerly created singleton; its code-to-points map is not shared with other periods.
 */
package com.drateto.core;

/**
 * 月K缓存
 */
public class CacheMonthK extends OHLCListCache {
    private static final CacheMonthK instance = new CacheMonthK();

    public static CacheMonthK getInstance() {
        return instance;
    }
}
