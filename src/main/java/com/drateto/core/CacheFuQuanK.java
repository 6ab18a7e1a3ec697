/*
 * Keeps one process-wide map from code to a copy-on-write list of adjustment items, reached only
 * through getInstance. addToCache replaces any earlier list for the same code and ignores a null
 * code or list.
 */
package com.drateto.core;

import com.drateto.core.parser.FQItem;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按代码缓存的复权信息，未缓存时取到 null。
 */
public class CacheFuQuanK {
    private static final CacheFuQuanK instance = new CacheFuQuanK();
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<FQItem>> cache = new ConcurrentHashMap<>();

    public static CacheFuQuanK getInstance() {
        return instance;
    }

    /**
     * The null check stops a null key from reaching ConcurrentHashMap.get, which would throw on
     * it.
     */
    public CopyOnWriteArrayList<FQItem> getFromCache(String code) {
        return code == null ? null : cache.get(code);
    }

    public void addToCache(String code, CopyOnWriteArrayList<FQItem> fq) {
        if (code != null && fq != null) {
            cache.put(code, fq);
        }
    }
}
