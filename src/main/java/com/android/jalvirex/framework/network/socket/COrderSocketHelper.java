/*
 * Keeps one process-wide instance, created lazily by a synchronized getInstance, that reuses
 * everything from TradeSocketHelper and overrides nothing; the private constructor blocks other
 * instances.
 */
package com.android.jalvirex.framework.network.socket;

/**
 * C-order socket的AES会话密钥，建立方式与交易socket相同
 */
public class COrderSocketHelper extends TradeSocketHelper {

    private static COrderSocketHelper sInstance;

    private COrderSocketHelper() {
    }

    public static synchronized COrderSocketHelper getInstance() {
        if (sInstance == null) {
            sInstance = new COrderSocketHelper();
        }
        return sInstance;
    }
}
