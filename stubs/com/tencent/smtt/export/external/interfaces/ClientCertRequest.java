// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** 服务器索要客户端证书 */
public abstract class ClientCertRequest {
    public abstract void cancel();
}
