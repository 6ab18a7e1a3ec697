/*
 * Eagerly created singleton; its code-to-points map is not shared with other periods.
 */
package com.drateto.core;

/**
 * 5分钟K缓存
 */
public class CacheFiveK extends OHLCListCache {
    private static final CacheFiveK instance = new CacheFiveK();

    public static CacheFiveK getInstance() {
        return instance;
    }
}
