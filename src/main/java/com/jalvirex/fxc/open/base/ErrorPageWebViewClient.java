package com.jalvirex.fxc.open.base;

/**
 * A WebView or Chrome client that reports page events, the local error page's ones included.
 */
public interface ErrorPageWebViewClient {

    void setWebPageEventListener(WebPageEventListener webPageEventListener);
}
