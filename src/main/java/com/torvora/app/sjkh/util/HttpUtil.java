package com.torvora.app.sjkh.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Cookie hand-over for the page's requests to other hosts.
 */
public class HttpUtil {

    /**
     * Gives the address the cookies the WebView holds for serverDomain, so ajax requests the page
     * sends elsewhere carry the same session.
     */
    public static void ajaxSyncCookie(Activity activity, WebView view, String url, String serverDomain) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(serverDomain)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        if (host == null || serverDomain.contains(host)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(serverDomain);
        if (TextUtils.isEmpty(cookies)) {
            return;
        }
        for (String cookie : cookies.split(";")) {
            if (!TextUtils.isEmpty(cookie.trim())) {
                cookieManager.setCookie(url, cookie.trim());
            }
        }
        cookieManager.flush();
    }
}
