// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

/** 页面 prompt 对话框的结果 */
public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
