/*
 * Eagerly created singleton; its code-to-points map is not shared with the other period caches.
 */
package com.drateto.core;

/**
 * 120分钟K缓存
 */
public class CacheOnehunderedTwentyk extends OHLCListCache {
    private static final CacheOnehunderedTwentyk instance = new CacheOnehunderedTwentyk();

    public static CacheOnehunderedTwentyk getInstance() {
        return instance;
    }
}
