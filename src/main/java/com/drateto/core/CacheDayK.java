/*
 * Eagerly created singleton; its code-to-points map belongs to it alone.
 */
package com.drateto.core;

/**
 * 日K缓存
 */
public class CacheDayK extends OHLCListCache {
    private static final CacheDayK instance = new CacheDayK();

    public static CacheDayK getInstance() {
        return instance;
    }
}
