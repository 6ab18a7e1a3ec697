// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** 页面加载时的证书错误（应用只把它交给处理者，不读其内容） */
public interface SslError {
}
