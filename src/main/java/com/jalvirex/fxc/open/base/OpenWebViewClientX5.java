/*
 * Performs the same event routing, error-page handling and URL filtering as OpenWebViewClient, but
 * for X5 SDK WebView types through TkWebViewClient. Each callback notifies the optional listener
 * first and TKOpenPluginManager second. A failed load is replaced by a local no-network or 404
 * page padded by the status bar height measured at construction. Navigations are consumed unless
 * they are ordinary URLs, which go to the base class.
 */
package com.jalvirex.fxc.open.base;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.jalvirex.framework.util.NetWorkUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.android.jalvirex.framework.view.TkWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.jalvirex.fxc.open.base.common.TKOpenPluginConfig;
import com.jalvirex.fxc.open.base.common.TKOpenPluginManager;
import com.jalvirex.fxc.open.base.tools.MyLogger;
import com.jalvirex.fxc.open.base.tools.StatusBarUtil;
import com.jalvirex.fxc.open.base.tools.WebViewUtils;

public class OpenWebViewClientX5 extends TkWebViewClient implements ErrorPageWebViewClient {
    /**
     * 0 when not immersive; otherwise the measured status bar height converted by
     * ScreenUtil.pxToDp and cut to an int, appended to error page URLs.
     */
    private int statusBarHeight = 0;
    private Context mContext;
    /**
     * Optional single observer; null-checked at every use.
     */
    private WebPageEventListener webPageEventListener;

    public OpenWebViewClientX5(Context mContext, boolean isImmersion) {
        super();
        this.mContext = mContext;
        if (isImmersion) {
            statusBarHeight = (int) ScreenUtil.pxToDp(mContext, StatusBarUtil.getStatusBarHeight(mContext));
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        MyLogger.e("asos2", "onPageFinished == " + url);
        // Super runs before the observers, as in onPageStarted below.
        super.onPageFinished(webView, url);
        if (webPageEventListener != null) {
            webPageEventListener.onPageFinished(webView, url);
        }
        TKOpenPluginManager.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        MyLogger.e("asos2", "onPageStarted == " + url);
        super.onPageStarted(webView, url, bitmap);
        if (webPageEventListener != null) {
            webPageEventListener.onPageStarted(webView, url);
        }
        TKOpenPluginManager.onPageStarted(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        MyLogger.e("asos2", "shouldOverrideUrlLoading == " + url);
        boolean res = true;
        // URLs containing this literal text are consumed silently.
        if (!url.contains("javascripts:void(0)")) {
            // A true result from WebViewUtils means the URL was already handled, so it is consumed
            // with no callbacks.
            if (!WebViewUtils.handleOverrideUrlLoading(mContext, url)) {
                // Either marker spelling triggers the back callbacks; res stays true so the marker
                // URL never loads.
                if (url.contains("fxc_kh_error_back")
                        || url.contains("tk_web_error_back")) {
                    if (webPageEventListener != null) {
                        webPageEventListener.onErrorPageBack(webView);
                    }
                    TKOpenPluginManager.onErrorPageBack(webView);
                } else if (url.contains("fxc_kh_error_reload")
                        || url.contains("tk_web_error_reload")) {
                    if (webPageEventListener != null) {
                        webPageEventListener.onReload(webView);
                    }
                    TKOpenPluginManager.onReload(webView);
                } else {
                    if (webPageEventListener != null) {
                        webPageEventListener.onUrlLoading(webView, url);
                    }
                    TKOpenPluginManager.onUrlLoading(webView, url);
                    // Only this branch lets the base class decide whether to load.
                    res = super.shouldOverrideUrlLoading(webView, url);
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
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    /**
     * 加载失败时记录错误并展示本地错误页
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (webPageEventListener != null) {
            webPageEventListener.onError(view, errorCode, description, failingUrl);
        }
        // Observers are told before the error page is loaded over the failed one.
        TKOpenPluginManager.onError(view, errorCode, description, failingUrl);

        String error = "web页面异常了：";
        // Codes outside the six listed cases leave only the prefix in the log line.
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

        // Skin-dependent directory, looked up anew on each error.
        String errorViewDir = TKOpenPluginConfig.getErrorViewDir();
        try {
            // No network selects the no-network page; any other failure selects the 404 page. A
            // height of 0 still adds "?paddingTop=0px".
            if (!NetWorkUtil.isNetworkConnected(mContext)) {
                view.loadUrl(errorViewDir + "/nowifi.html?paddingTop=" + statusBarHeight + "px");
            } else {
                view.loadUrl(errorViewDir + "/404.html?paddingTop=" + statusBarHeight + "px");
            }
        } catch (Exception e) {
            // Errors here are printed and dropped so the base class still receives the error.
            e.printStackTrace();
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }


    @Override
    public void setWebPageEventListener(WebPageEventListener l) {
        this.webPageEventListener = l;
    }
}
