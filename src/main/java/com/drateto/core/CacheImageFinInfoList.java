/*
 * Keeps one process-wide map from symbol to image bytes, reached through getInstance. addToCache
 * ignores null input and replaces earlier bytes. The array is stored as passed, so later writes to
 * it by the caller show up in the cache.
 */
package com.drateto.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按代码缓存的财务信息图片字节，未缓存时取到 null。
 */
public class CacheImageFinInfoList {
    private static final CacheImageFinInfoList instance = new CacheImageFinInfoList();
    private final ConcurrentHashMap<String, byte[]> cache = new ConcurrentHashMap<>();

    public static CacheImageFinInfoList getInstance() {
        return instance;
    }

    public byte[] getFromCache(String symbol) {
        return symbol == null ? null : cache.get(symbol);
    }

    public void addToCache(String symbol, byte[] data) {
        if (symbol != null && data != null) {
            cache.put(symbol, data);
        }
    }
}
