package com.jalvirex.fxc.open.base;

import android.view.View;

/**
 * Page events of the account-opening WebView, reported by the WebView and Chrome clients.
 */
public interface WebPageEventListener {

    void onPageStarted(View webView, String url);

    void onPageFinished(View webView, String url);

    void onError(View webView, int errCode, String errMsg, String url);

    /** The back link of the local error page was tapped. */
    void onErrorPageBack(View webView);

    /** The reload link of the local error page was tapped. */
    void onReload(View webView);

    void onUrlLoading(View webView, String url);

    void onProgressChanged(int newProgress);

    void onReceivedTitle(String title);
}
