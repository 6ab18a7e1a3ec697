/*
 * Keeps the latest quote for each stock in one process-wide singleton, keyed by market code in a
 * ConcurrentHashMap. Callers store entries with addCache. updateCache then copies fresh quote
 * fields onto the cached bean in place and sets the rise or fall flag by comparing against the
 * previous price. getCache never returns null. For an empty code or a code that is not cached, it
 * returns a new entry that is not stored in the map.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache;

import android.text.TextUtils;

import com.jalvirex.android.aqf.bean.OptionalBean;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean.OptionMemoryCache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Description :自选股最新行情数据内存缓存
 */
public class OptionMemoryCacheMgr {

    private ConcurrentHashMap<String, OptionMemoryCache> datasCacheMap = new ConcurrentHashMap<>();
    private static OptionMemoryCacheMgr cacheMgr;

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops a
     * thread that waited for the lock from creating another instance.
     */
    public static OptionMemoryCacheMgr getInstance() {
        if (cacheMgr == null) {
            synchronized (OptionMemoryCacheMgr.class) {
                if (cacheMgr == null) {
                    cacheMgr = new OptionMemoryCacheMgr();
                }
            }
        }
        return cacheMgr;
    }

    /**
     * Returns the live map, not a copy, so changes made through it change the cache itself.
     */
    public ConcurrentHashMap<String, OptionMemoryCache> getCacheMap() {
        return datasCacheMap;
    }

    public boolean containsKey(String key) {
        return datasCacheMap.containsKey(key);
    }

    public void addCache(String marketCode, OptionMemoryCache cacheValue) {
        datasCacheMap.put(marketCode, cacheValue);
    }

    public OptionMemoryCache getCache(String marketCode) {
        if (datasCacheMap == null || TextUtils.isEmpty(marketCode)) {
            // The new entry is not put in the map, so anything written to it is lost.
            return new OptionMemoryCache();
        }
        OptionMemoryCache optionCache = datasCacheMap.get(marketCode);
        if (optionCache == null) {
            optionCache = new OptionMemoryCache();
        }
        return optionCache;
    }

    public void removeCache(String marketCode) {
        datasCacheMap.remove(marketCode);
    }

    public void updateCache(String marketCode, OptionalBean newOptionalBean) {
        // For a code that is not cached, this gives a detached entry whose optionalBean is null,
        // so the call changes nothing.
        OptionMemoryCache memoryCache = getCache(marketCode);
        OptionalBean oldOptionalBean = memoryCache.optionalBean;
        if (oldOptionalBean != null) {
            // Fields are copied onto the existing bean instead of replacing it, so anyone already
            // holding that bean sees the new values.
            oldOptionalBean.setNow((float) newOptionalBean.getNow());
            oldOptionalBean.setChangeRate(newOptionalBean.getChangeRate());
            oldOptionalBean.setChangeRatio(newOptionalBean.getChangeRatio());
            oldOptionalBean.setHeightPrice(newOptionalBean.getHeightPrice());
            oldOptionalBean.setLowPrice(newOptionalBean.getLowPrice());
            oldOptionalBean.setVolume(newOptionalBean.getVolume());
            oldOptionalBean.setTurnover(newOptionalBean.getTurnover());
            oldOptionalBean.setVolRate(newOptionalBean.getVolRate());
            oldOptionalBean.setFlux(newOptionalBean.getFlux());
            oldOptionalBean.setHsl(newOptionalBean.getHsl());
            oldOptionalBean.setSjl(newOptionalBean.getSjl());
            oldOptionalBean.setPgr(newOptionalBean.getPgr());
            oldOptionalBean.setLastClosePrice(newOptionalBean.getLastClosePrice());
            oldOptionalBean.setWb(newOptionalBean.getWb());
            // olderPrice starts at -1, so the first update with a positive price gives 1. For
            // example, an old price of 10.5 and a new price of 10.2 gives -1, and equal prices
            // give 0.
            if (memoryCache.olderPrice < newOptionalBean.getNow()) {
                memoryCache.zdFlag = 1;
            } else if (memoryCache.olderPrice > newOptionalBean.getNow()) {
                memoryCache.zdFlag = -1;
            } else {
                memoryCache.zdFlag = 0;
            }
            // The price is saved only after the comparison, so the next update is compared against
            // this one.
            memoryCache.olderPrice = newOptionalBean.getNow();
        }
    }

}
