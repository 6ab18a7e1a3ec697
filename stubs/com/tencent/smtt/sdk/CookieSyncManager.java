// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

/** 把内存中的 cookie 写入存储 */
public class CookieSyncManager {
    private static CookieSyncManager sInstance;

    private CookieSyncManager() {
    }

    /**
     * The context is ignored, so null is accepted; android.webkit.CookieSyncManager throws
     * IllegalArgumentException for a null context.
     */
    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
        }
        return sInstance;
    }

    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }

    public void startSync() {
        sync();
    }
}
