// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    /** 全屏（视频）视图退出时调用 */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
