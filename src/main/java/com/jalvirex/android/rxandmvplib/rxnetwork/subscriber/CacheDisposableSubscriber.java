/*
 * Wraps a Reactive Streams subscriber so a cached value can be shown before live data arrives. In
 * onSubscribe, a non-empty key together with needCache reads the cache through CaCheUtil and
 * passes any hit to onSuccess marked as cached. Only then is unbounded demand requested. Each live
 * item goes to onSuccess with a flag saying whether a cache hit was found, and is then written
 * back under the key. Every error reaches onFailed as a NetResultErrorException.
 */
package com.jalvirex.android.rxandmvplib.rxnetwork.subscriber;

import android.text.TextUtils;

import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.rxandmvplib.cache.CaCheUtil;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * description: 用来包装subscriber的类，便于缓存的加载
 *
 */
@Deprecated
public abstract class CacheDisposableSubscriber<T> implements Subscriber<T> {

    T cache;
    Class<T> cacheClass;
    boolean needCache;
    private String cacheKey;

    public CacheDisposableSubscriber(boolean needCache, String cacheKey, Class<T> cacheClass) {
        this.cacheKey = cacheKey;
        this.cacheClass = cacheClass;
        this.needCache = needCache;
    }

    public T getCache() {
        return cache;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // If the key is empty or needCache is false, cache stays null, so onNext later reports
        // hasCache as false.
        if (!TextUtils.isEmpty(cacheKey) && needCache) {
            cache = CaCheUtil.getCache(cacheKey, cacheClass);
            if (cache != null) {
                onSuccess(cache, true, true);
            }
            // Demand is requested after the cached callback, so the cached result always reaches
            // onSuccess before any live item.
            s.request(Long.MAX_VALUE);
        } else {
            s.request(Long.MAX_VALUE);
        }
    }

    /**
     * 当成功
     *
     * @param next     返回的数据Bean
     * @param isCache  是不是从缓存返回
     * @param hasCache 是不是有缓存
     */
    public abstract void onSuccess(T next, boolean isCache, boolean hasCache);

    /**
     * 当发生异常
     */
    public abstract void onFailed(NetResultErrorException nece);

    @Override
    public void onNext(T t) {
        if (cache == null) {
            onSuccess(t, false, false);
        } else {
            onSuccess(t, false, true);
        }
        // The item is saved even when needCache is false; saveCache skips the write only when the
        // key is empty.
        saveCache(cacheKey, t);
        Log.d("@@@@@@接收到消息" + Thread.currentThread().getName());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof NetResultErrorException) {
            onFailed((NetResultErrorException) t);
        } else {
            // A throwable of any other type is wrapped with code -1111, keeping the original as
            // the cause.
            onFailed(new NetResultErrorException("流程异常", -1111, t));
        }
    }

    public void saveCache(String cacheKey, T t) {
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        CaCheUtil.saveCache(cacheKey, t);
    }
}
