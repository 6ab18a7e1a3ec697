package com.torvora.app.sjkh.interf;

/**
 * Gives the user agent the account-opening WebView sends, from the WebView's own one.
 */
public interface UAListener {
    String getUserAgent(String env);
}
