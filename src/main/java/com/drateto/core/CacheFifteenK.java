/*
 * Eagerly created singleton; its code-to-points map is not shared with other periods.
 */
package com.drateto.core;

/**
 * 15分钟K缓存
 */
public class CacheFifteenK extends OHLCListCache {
    private static final CacheFifteenK instance = new CacheFifteenK();

    public static CacheFifteenK getInstance() {
        return instance;
    }
}
