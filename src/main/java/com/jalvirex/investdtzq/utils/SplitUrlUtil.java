/*
 * Cuts a URL down to its scheme and host part, or drops its last path segment. It also copies a
 * semicolon-separated cookie string into the WebView SDK's cookie manager for a URL.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

/**
 * 地址拆分工具
 */
public class SplitUrlUtil {

    /**
     * 取地址的协议、主机和端口，如 http://host:8080/a/b 得到 http://host:8080；空地址返回 ""
     */
    public static String formatUrlToIp(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int start = url.indexOf("://");
        // Without a scheme the search starts at 0, so host:8080/a gives host:8080.
        start = start < 0 ? 0 : start + 3;
        int end = url.indexOf('/', start);
        return end < 0 ? url : url.substring(0, end);
    }

    /**
     * 去掉地址最后一段路径，如 http://host/a/upload 得到 http://host/a；只有主机时原样返回
     */
    public static String dislodgeSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String ip = formatUrlToIp(url);
        int last = url.lastIndexOf('/');
        return last < ip.length() ? url : url.substring(0, last);
    }

    /**
     * 把 cookie（以 ; 分隔的多项）写入 WebView 的 cookie，供该地址使用
     */
    public static void synCookies(Context context, String url, String cookie) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookie)) {
            return;
        }
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each non-blank piece is trimmed and set on its own; "a=1; b=2" sets a=1 and b=2.
        for (String item : cookie.split(";")) {
            if (!TextUtils.isEmpty(item.trim())) {
                cookieManager.setCookie(url, item.trim());
            }
        }
        CookieSyncManager.getInstance().sync();
    }
}
