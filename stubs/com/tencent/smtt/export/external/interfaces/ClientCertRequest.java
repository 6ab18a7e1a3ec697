// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** 服务器索要客户端证书 */
public abstract class ClientCertRequest {
    public abstract String getHost();

    public abstract int getPort();

    public abstract void proceed(PrivateKey privateKey, X509Certificate[] chain);

    public abstract void ignore();

    public abstract void cancel();
}
