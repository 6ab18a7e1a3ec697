/*
 * Web chrome client for the Tencent X5 WebView. It keeps the base TkWebChromeClient behavior and
 * forwards page progress and title changes to an optional WebPageEventListener, which is set
 * through the ErrorPageWebViewClient method.
 */
package com.jalvirex.fxc.open.base;

import android.content.Context;

import com.android.thinkive.framework.view.MyWebView;
import com.android.thinkive.framework.view.TkWebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Compat 兼容所有浏览器
 */

public class OpenWebChromeClientX5 extends TkWebChromeClient implements ErrorPageWebViewClient {

    /**
     * Null until it is set; both callbacks skip forwarding while it is null.
     */
    private WebPageEventListener webPageEventListener;//回调接口

    public OpenWebChromeClientX5(Context context, MyWebView webView) {
        super(context, webView);
    }

    @Override
    public void setWebPageEventListener(WebPageEventListener webPageEventListener) {
        this.webPageEventListener = webPageEventListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The base handler runs first, and the listener is told afterwards.
        super.onProgressChanged(view, newProgress);
        //返回进度
        if (webPageEventListener != null) {
            webPageEventListener.onProgressChanged(newProgress);
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webPageEventListener != null) {
            webPageEventListener.onReceivedTitle(title);
        }
    }



}
