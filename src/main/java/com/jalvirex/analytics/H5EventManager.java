/*
 * Part of the statistics SDK stand-in (see TkStatisticAgent): H5 page events are recorded locally.
 */
package com.jalvirex.analytics;

import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * H5 页面统计：记下加载完成的页面和页面缩放。
 */
public class H5EventManager {

    /**
     * Held weakly, so this manager does not keep a WebView alive after its page is gone.
     */
    private WeakReference<WebView> mWebView;

    public void setWebView(WebView webView) {
        mWebView = new WeakReference<>(webView);
        HashMap<String, String> attrs = new HashMap<>();
        // A null WebView still records the event, with a null url.
        attrs.put("url", webView == null ? null : webView.getUrl());
        TkStatisticAgent.onEvent("h5Page", "pageFinished", null, attrs);
    }

    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        HashMap<String, String> attrs = new HashMap<>();
        // Scales are logged as float strings, e.g. 1.5f becomes "1.5". The WebView argument itself
        // is not recorded.
        attrs.put("oldScale", String.valueOf(oldScale));
        attrs.put("newScale", String.valueOf(newScale));
        TkStatisticAgent.onEvent("h5Page", "scaleChanged", null, attrs);
    }
}
