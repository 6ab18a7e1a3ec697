/*
 * Eagerly created singleton; its code-to-points map is not shared with other periods.
 */
package com.drateto.core;

/**
 * 60分钟K缓存
 */
public class CacheSixtyK extends OHLCListCache {
    private static final CacheSixtyK instance = new CacheSixtyK();

    public static CacheSixtyK getInstance() {
        return instance;
    }
}
