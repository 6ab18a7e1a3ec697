// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** 页面 alert/confirm 对话框的结果 */
public interface JsResult {
    void confirm();

    void cancel();
}
