/*
 * Routes page events and load failures from the platform WebView to an optional
 * WebPageEventListener and then to the static TKOpenPluginManager, and swaps a failed page for a
 * local error page. The constructor fixes the status bar height once, and every error page load
 * reuses it as top padding. shouldOverrideUrlLoading decides which navigations are consumed. It
 * also turns special back and reload markers in a URL into listener and plugin-manager callbacks,
 * so loaded pages can drive those actions.
 */
package com.jalvirex.fxc.open.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.fxc.open.base.common.TKOpenPluginConfig;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.StatusBarUtil;
import com.jalvirex.fxc.open.base.tools.WebViewUtils;

public class OpenWebViewClient extends WebViewClient implements ErrorPageWebViewClient {
    /**
     * Stays 0 unless immersion is requested. It then holds the status bar height in pixels, run
     * through ScreenUtil.pxToDp and truncated to an int.
     */
    private int statusBarHeight = 0;
    private Context mContext;
    /**
     * At most one listener, null until setWebPageEventListener is called, so every callback
     * null-checks it; a later call replaces the earlier listener.
     */
    private WebPageEventListener webPageEventListener;

    public OpenWebViewClient(Context mContext, boolean isImmersion) {
        super();
        this.mContext = mContext;
        if (isImmersion) {
            statusBarHeight = (int) ScreenUtil.pxToDp(mContext, StatusBarUtil.getStatusBarHeight(mContext));
        }
    }

    /**
     * Lets the base class finish first, then notifies the listener before the plugin manager;
     * onPageStarted below keeps the same order.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        MyLogger.e("asos2", "onPageFinished == " + url);
        super.onPageFinished(view, url);
        if (webPageEventListener != null) {
            webPageEventListener.onPageFinished(view, url);
        }
        TKOpenPluginManager.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        MyLogger.e("asos2", "onPageStarted == " + url);
        super.onPageStarted(view, url, favicon);
        if (webPageEventListener != null) {
            webPageEventListener.onPageStarted(view, url);
        }
        TKOpenPluginManager.onPageStarted(view, url);
    }

    /**
     * 加载失败时记录错误并展示本地错误页
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Both observers hear about the failure before the error page replaces the content, so
        // they still receive the original failing URL.
        if (webPageEventListener != null) {
            webPageEventListener.onError(view, errorCode, description, failingUrl);
        }
        TKOpenPluginManager.onError(view, errorCode, description, failingUrl);

        // Only the six listed codes get a readable reason appended; any other code logs the prefix
        // alone.
        String error = "web页面异常了：";
        switch (errorCode) {
            case -1:
                error += "Generic error";
                break;
            case -2:
                error += "Server or proxy hostname lookup failed";
                break;
            case -6:
                error += "Failed to connect to the server";
                break;
            case -7:
                error += "Failed to read or write to the server";
                break;
            case -8:
                error += "Connection timed out";
                break;
            case -14:
                error += "File not found";
                break;
            default:
                break;
        }
        MyLogger.e(error);

        // Read on each failure, so a skin change takes effect on the next error page.
        String errorViewDir = TKOpenPluginConfig.getErrorViewDir();
        try {
            // Without connectivity the no-network page loads, otherwise the 404 page. With a
            // status bar height of 24 the URL ends in "/404.html?paddingTop=24px".
            if (!NetWorkUtil.isNetworkConnected(mContext)) {
                view.loadUrl(errorViewDir + "/nowifi.html?paddingTop=" + statusBarHeight + "px");
            } else {
                view.loadUrl(errorViewDir + "/404.html?paddingTop=" + statusBarHeight + "px");
            }
        } catch (Exception e) {
            // A failure in the connectivity check or loadUrl is printed and swallowed, so the
            // super call below still runs.
            e.printStackTrace();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Both overloads only delegate, so no request is intercepted here.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    /**
     * Returning true tells the WebView the navigation is consumed. Only the last branch below lets
     * the base class decide.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        MyLogger.e("asos2", "shouldOverrideUrlLoading == " + url);
        boolean res = true;
        // Any URL containing this literal text is consumed with no callbacks.
        if (!url.contains("javascripts:void(0)")) {
            // When WebViewUtils reports it handled the URL, nothing else is notified.
            if (!WebViewUtils.handleOverrideUrlLoading(mContext, url)) {
                // Back markers are consumed: res keeps its initial true and nothing loads.
                if (url.contains("fxc_kh_error_back")
                        || url.contains("tk_web_error_back")) {
                    if (webPageEventListener != null) {
                        webPageEventListener.onErrorPageBack(view);
                    }
                    TKOpenPluginManager.onErrorPageBack(view);
                } else if (url.contains("fxc_kh_error_reload")
                        || url.contains("tk_web_error_reload")) {
                    if (webPageEventListener != null) {
                        webPageEventListener.onReload(view);
                    }
                    TKOpenPluginManager.onReload(view);
                } else {
                    if (webPageEventListener != null) {
                        webPageEventListener.onUrlLoading(view, url);
                    }
                    TKOpenPluginManager.onUrlLoading(view, url);
                    // Ordinary URLs reach the listener and plugin manager before the base class
                    // chooses the return value.
                    res = super.shouldOverrideUrlLoading(view, url);
                }
            } else {
                res = true;
            }
        } else {
            res = true;
        }
        return res;
    }

    @Override
    public void setWebPageEventListener(WebPageEventListener l) {
        this.webPageEventListener = l;
    }
}
