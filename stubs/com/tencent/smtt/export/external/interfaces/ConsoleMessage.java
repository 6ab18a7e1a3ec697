// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** 页面控制台输出的一条消息 */
public interface ConsoleMessage {
    String message();
}
