/*
 * Eagerly created singleton; its code-to-points map is not shared with other periods.
 */
package com.drateto.core;

/**
 * 30分钟K缓存
 */
public class CacheThirtyK extends OHLCListCache {
    private static final CacheThirtyK instance = new CacheThirtyK();

    public static CacheThirtyK getInstance() {
        return instance;
    }
}
