/*
 * A single shared OHLCListCache, created when the class loads and returned by getInstance.
 */
package com.drateto.core;

/**
 * 盘后走势缓存
 */
public class AfterPlateTrendCache extends OHLCListCache {
    private static final AfterPlateTrendCache instance = new AfterPlateTrendCache();

    public static AfterPlateTrendCache getInstance() {
        return instance;
    }
}
