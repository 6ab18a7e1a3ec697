/*
 * Lazily created singleton map from a string key to a cached web fragment. Looking up an unknown
 * key returns null, and putting an existing key replaces the earlier fragment.
 */
package com.jalvirex.android.trade_bz.others.tools;

import com.jalvirex.android.trade_bz.TradeWebCacheFragment;

import java.util.HashMap;

/**
 * 按键（页面名或地址）缓存的交易H5页面，TradeH5Activity 用 fragmentKey 取出显示
 */
public class TradeWebFragmentManager {

    private static TradeWebFragmentManager sInstance;

    /**
     * Entries are never removed by this class, so cached fragments live as long as the singleton.
     */
    private final HashMap<String, TradeWebCacheFragment> mFragments = new HashMap<String, TradeWebCacheFragment>();

    private TradeWebFragmentManager() {
    }

    public static synchronized TradeWebFragmentManager getInstance() {
        if (sInstance == null) {
            sInstance = new TradeWebFragmentManager();
        }
        return sInstance;
    }

    public TradeWebCacheFragment getWebCacheFragment(String key) {
        return mFragments.get(key);
    }

    public void putCacheFragment(String key, TradeWebCacheFragment fragment) {
        mFragments.put(key, fragment);
    }
}
