/*
 * Two-method contract for storing and reading string values by key; it defines nothing about null
 * values or misses.
 */
package com.drateto.core.disklrucache;

/**
 * 以字符串为值的缓存。
 */
public interface StringCache {
    String getString(String key);

    void putString(String key, String value);
}
