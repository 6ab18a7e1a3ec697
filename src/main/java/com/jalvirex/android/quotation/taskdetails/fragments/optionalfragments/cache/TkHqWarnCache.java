/*
 * Singleton in-memory map from market code to a warning flag string, filled ahead of time so flags
 * can be read without waiting. Lookups for unknown codes return "" rather than null.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Description :行情预警标识缓存 预先放在内存缓存
 */
public class TkHqWarnCache {


    private ConcurrentHashMap<String, String> datasCacheMap = new ConcurrentHashMap<>();
    private static TkHqWarnCache tkHqWarnCache;

    public static TkHqWarnCache getInstance() {
        if (tkHqWarnCache == null) {
            synchronized (TkHqWarnCache.class) {
                if (tkHqWarnCache == null) {
                    tkHqWarnCache = new TkHqWarnCache();
                }
            }
        }
        return tkHqWarnCache;
    }

    public void clearCache() {
        if (datasCacheMap != null) {
            datasCacheMap.clear();
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and null values, so a null code or flag throws
     * NullPointerException.
     */
    public void putWarnFlag(String marketCode, String warnFlag) {
        if (datasCacheMap == null) {
            datasCacheMap = new ConcurrentHashMap<>();
        }
        datasCacheMap.put(marketCode, warnFlag);
    }

    public String getWarnFlag(String marketCode) {
        // A null marketCode makes containsKey throw NullPointerException instead of returning "".
        return (datasCacheMap != null && datasCacheMap.containsKey(marketCode)) ? datasCacheMap.get(marketCode) : "";
    }

}
