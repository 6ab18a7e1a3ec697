/*
 * Each instance owns one map from code to a copy-on-write point list, so every subclass singleton
 * keeps a separate store. Null codes or lists are ignored on write, a null code reads as absent,
 * and addToCache replaces an earlier list rather than merging into it.
 */
package com.drateto.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 内存中按代码缓存的 K 线/分时点列表，各周期的缓存类共用。未缓存的代码取到 null。
 */
public class OHLCListCache {
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<OHLCItem>> cache = new ConcurrentHashMap<>();

    public CopyOnWriteArrayList<OHLCItem> getFromCache(String code) {
        return code == null ? null : cache.get(code);
    }

    public void addToCache(String code, CopyOnWriteArrayList<OHLCItem> items) {
        if (code != null && items != null) {
            cache.put(code, items);
        }
    }

    public void removeCache(String code) {
        if (code != null) {
            cache.remove(code);
        }
    }
}
