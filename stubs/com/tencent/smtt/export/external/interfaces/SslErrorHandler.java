// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** 对证书错误的处理：继续或取消加载 */
public interface SslErrorHandler {
    void proceed();

    void cancel();
}
