/*
 * A key-value store for cached results, where each entry holds raw bytes and an absolute expiry
 * time.
 */
package com.android.thinkive.framework.cache;

/**
 * 请求结果缓存
 */
public interface Cache {

    Entry get(String key);

    void put(String key, Entry entry);

    /**
     * 缓存项：data 为缓存内容，ttl 为失效时刻（毫秒时间戳）
     */
    class Entry {
        public byte[] data;
        public long ttl;

        public boolean isExpired() {
            // Compares against the wall clock, so a ttl of 0 reads as expired at once.
            return ttl < System.currentTimeMillis();
        }
    }
}
