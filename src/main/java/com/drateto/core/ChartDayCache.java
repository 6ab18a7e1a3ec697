/*
 * Extends the per-code point-list cache with three more maps keyed by code: the whole chart
 * response, and inner maps of reference price and reference IOPV text. Every put ignores a null
 * code or value and replaces any earlier entry for that code. Every get returns null for a null or
 * uncached code. The inner maps are stored as given, so a caller that later changes one also
 * changes what the cache returns.
 */
package com.drateto.core;

import com.drateto.core.response.ChartResponse;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 分时(一日、五日)缓存：点列表之外，还按代码存整份应答和按 yyyyMMdd 的参考价、参考 IOPV。
 */
public class ChartDayCache extends OHLCListCache {
    private final ConcurrentHashMap<String, ChartResponse> responses = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> refCache = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, String>> refIOPVCache = new ConcurrentHashMap<>();

    public void putChartResponse(String code, ChartResponse response) {
        if (code != null && response != null) {
            responses.put(code, response);
        }
    }

    public ChartResponse getChartResponse(String code) {
        return code == null ? null : responses.get(code);
    }

    /**
     * Only responses can be removed here; the point list goes through removeCache, and the two
     * reference maps stay until overwritten.
     */
    public void removeChartResponse(String code) {
        if (code != null) {
            responses.remove(code);
        }
    }

    public void addToRefCache(String code, ConcurrentHashMap<String, String> data) {
        if (code != null && data != null) {
            refCache.put(code, data);
        }
    }

    public ConcurrentHashMap<String, String> getFromRefCache(String code) {
        return code == null ? null : refCache.get(code);
    }

    public void addToRefIOPVCache(String code, ConcurrentHashMap<String, String> data) {
        if (code != null && data != null) {
            refIOPVCache.put(code, data);
        }
    }

    public ConcurrentHashMap<String, String> getFromRefIOPVCache(String code) {
        return code == null ? null : refIOPVCache.get(code);
    }
}
