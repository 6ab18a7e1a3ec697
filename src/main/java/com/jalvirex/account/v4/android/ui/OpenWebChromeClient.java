/*
 * A chrome client for the account-opening WebView that only passes its context and view to
 * TkWebChromeClient.
 */
package com.jalvirex.account.v4.android.ui;

import android.content.Context;

import com.android.thinkive.framework.view.MyWebView;
import com.android.thinkive.framework.view.TkWebChromeClient;

public class OpenWebChromeClient extends TkWebChromeClient {
    public OpenWebChromeClient(Context context, MyWebView webView) {
        super(context, webView);
    }


}
