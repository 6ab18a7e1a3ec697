/*
 * Tracks WebViews in registration order, like a stack, so code in this package can reach the
 * newest one.
 */
package com.torvora.app.sjkh.core;

import android.support.annotation.Nullable;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewManager {
    private static WebViewManager instance = new WebViewManager();
    private List<WebView> mWebViews = new ArrayList<>();
    private WebViewManager() {
    }


    public static WebViewManager getInstance() {
        return instance;
    }

    public void registerWebView(WebView webView) {
        mWebViews.add(webView);
    }

    public void unRegisterWebView(WebView webView) {
        mWebViews.remove(webView);
    }

    @Nullable
    protected WebView getTopWebView() {
        // The last one added counts as the top, and an empty list gives null rather than an
        // exception.
        return mWebViews.size() == 0 ? null : mWebViews.get(mWebViews.size() - 1);
    }

}
