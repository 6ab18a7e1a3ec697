// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.sdk;

public class WebStorage {
    /** 页面存储配额的更新 */
    public interface QuotaUpdater {
        void updateQuota(long newQuota);
    }
}
