// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

import android.net.http.SslCertificate;

/** 页面加载时的证书错误 */
public interface SslError {
    int getPrimaryError();

    String getUrl();

    SslCertificate getCertificate();
}
