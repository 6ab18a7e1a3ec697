/*
 * Tags a response as served from the cache or fetched from the network.
 */
package com.jalvirex.framework.support.network;

/**
 * 一次应答数据的来源：缓存，或网络。
 */
public enum DataResource {
    CACHE, NETWORK
}
