// Small working replacement of the Tencent X5 WebView engine (com.tencent.smtt): handed on to android.webkit.
package com.tencent.smtt.sdk;

/** 网页 cookie，交给系统的 android.webkit.CookieManager */
public class CookieManager {
    private static CookieManager sInstance;

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.getSystemWebView(), accept);
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        system().removeAllCookie();
    }

    @SuppressWarnings("deprecation")
    public void removeSessionCookie() {
        system().removeSessionCookie();
    }
}
