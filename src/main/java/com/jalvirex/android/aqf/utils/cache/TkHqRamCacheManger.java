/*
 * Keeps one eagerly created, process-wide map from string keys to any object; nothing here removes
 * entries, and an absent key reads back as null.
 */
package com.jalvirex.android.aqf.utils.cache;

import java.util.HashMap;

/**
 * 功能 ：内存缓存管理
 */
public class TkHqRamCacheManger {

    private static volatile TkHqRamCacheManger TK_RAM_CACHE_MANGER = new TkHqRamCacheManger();


    public static TkHqRamCacheManger getInstance() {
        return TK_RAM_CACHE_MANGER;
    }

    private TkHqRamCacheManger() {
        super();
    }

    //缓存Map
    private HashMap<String, Object> cacheMap = new HashMap<>();

    public Object getCache(String key) {
        return cacheMap.get(key);
    }

    /**
     * Replaces any earlier value stored under the key.
     */
    public synchronized void putCache(String key, Object value) {
        cacheMap.put(key, value);
    }

}
