/*
 * Mutable holder for one request's routing, parameters, caching, signing and encryption settings.
 * NetWorkService reads the routing and cache fields, defaults a null protocol to HTTP, and writes
 * the computed cache key back onto the bean. The parameter map starts empty, and the start time is
 * taken when the bean is constructed.
 */
package com.android.jalvirex.framework.network;

import com.android.thinkive.framework.network.CacheType;

import java.util.HashMap;

/**
 * 网络请求参数：按服务名(urlName)和功能号(param中的funcNo)发起的请求，
 * 由NetWorkService按协议类型交给http或socket发送
 */
public class RequestBean {
    /** 地址配置中的服务名 */
    private String urlName;
    /** 引用(ref)地址时原始的服务名，功能号配置按它查找 */
    private String srcUrlName;
    /**
     * Null means HTTP; NetWorkService.request fills it in before sending.
     */
    private ProtocolType protocolType;
    /**
     * Starts as an empty map. setParam can replace it with null, which buildCacheKey treats as no
     * parameters, so only the name is hashed.
     */
    private HashMap<String, String> param = new HashMap<String, String>();
    /**
     * Null until set.
     */
    private HashMap<String, String> header;
    /**
     * Caching happens only when this is true and cacheType is non-null; either one alone disables
     * it.
     */
    private boolean shouldCache;
    /**
     * MEMORYANDUPDATE selects the memory cache; every other value selects the disk cache.
     */
    private CacheType cacheType;
    /** 缓存有效时长，毫秒 */
    private long cacheTimeout;
    /**
     * Once set, this is used as the cache key as is, so two beans given the same key share one
     * cache entry. request fills it in whenever the bean is cached.
     */
    private String cacheKey;
    /** 请求流水号 */
    private int sequence;
    /**
     * Defaults to construction time, not send time; it is copied as is when the bean is converted
     * for HTTP.
     */
    private long startTime = System.currentTimeMillis();
    /** 同一请求未返回时是否忽略重复发起 */
    private boolean ignoreNetRepeatReq;
    private boolean shouldSign;
    private String signKey;
    private boolean shouldEncrypt;
    private String encryptMode;
    private String encryptKey;
    private String tag;

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getSrcUrlName() {
        return srcUrlName;
    }

    public void setSrcUrlName(String srcUrlName) {
        this.srcUrlName = srcUrlName;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public HashMap<String, String> getParam() {
        return param;
    }

    public void setParam(HashMap<String, String> param) {
        this.param = param;
    }

    public HashMap<String, String> getHeader() {
        return header;
    }

    public void setHeader(HashMap<String, String> header) {
        this.header = header;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public CacheType getCacheType() {
        return cacheType;
    }

    public void setCacheType(CacheType cacheType) {
        this.cacheType = cacheType;
    }

    public long getCacheTimeout() {
        return cacheTimeout;
    }

    public void setCacheTimeout(long cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isIgnoreNetRepeatReq() {
        return ignoreNetRepeatReq;
    }

    public void setIgnoreNetRepeatReq(boolean ignoreNetRepeatReq) {
        this.ignoreNetRepeatReq = ignoreNetRepeatReq;
    }

    public void setShouldSign(boolean shouldSign) {
        this.shouldSign = shouldSign;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setShouldEncrypt(boolean shouldEncrypt) {
        this.shouldEncrypt = shouldEncrypt;
    }

    public void setEncryptMode(String encryptMode) {
        this.encryptMode = encryptMode;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
