/*
 * Adapts WebView setup, debugging and cookie reading to whichever engine the framework's MyWebView
 * extends: the system WebView or the Tencent X5 WebView. Each call checks this again by
 * reflection. syncCookie merges a page's WebView cookies into NetWorkService's cookie store for
 * the same URL, and WebView values win for names present in both; formatCookieStrToMap does the
 * parsing.
 */
package com.jalvirex.fxc.open.base.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.android.jalvirex.framework.network.NetWorkService;
import com.android.thinkive.framework.network.http.CookieUtils;
import com.android.thinkive.framework.view.MyWebView;
import com.jalvirex.fxc.open.base.ErrorPageWebViewClient;
import com.jalvirex.fxc.open.base.OpenWebChromeClientX5;
import com.jalvirex.fxc.open.base.OpenWebViewClient;
import com.jalvirex.fxc.open.base.OpenWebViewClientX5;

import java.util.LinkedHashMap;

public class WebViewCompat {

    private static final String TAG = "WebViewCompat";

    public static void setWebContentsDebuggingEnabled(boolean enable) {
        // The system WebView is checked first here; debugging is enabled only on API 19 and above,
        // and calls on older versions do nothing.
        if (isSystemWebView()) {
            if (Build.VERSION.SDK_INT >= 19) {
                WebView.setWebContentsDebuggingEnabled(enable);
            }
        } else if (isTencentX5WebView()) {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(enable);

        }
    }

    public static ErrorPageWebViewClient setWebViewClient(View webView, Activity activity, boolean isH5FullScreen) {
        // Stays null, and is returned as null, when MyWebView extends neither engine.
        ErrorPageWebViewClient client = null;
        if (isTencentX5WebView()) {
            OpenWebViewClientX5 webviewClient = new OpenWebViewClientX5(activity, isH5FullScreen);
            client = webviewClient;
            ((com.tencent.smtt.sdk.WebView) webView).setWebViewClient(webviewClient);
        } else if (isSystemWebView()) {
            OpenWebViewClient webViewClient = new OpenWebViewClient(activity, isH5FullScreen);
            client = webViewClient;
            ((WebView) webView).setWebViewClient(webViewClient);
        }
        return client;
    }

    public static ErrorPageWebViewClient setWebChromeClient(View webView, Activity activity) {
        // Only X5 gets a chrome client; on the system WebView only a log line is written and null
        // is returned.
        OpenWebChromeClientX5 chromeClient = null;
        if (isTencentX5WebView()) {
            chromeClient = new OpenWebChromeClientX5(activity, (MyWebView) webView);
            ((com.tencent.smtt.sdk.WebView) webView).setWebChromeClient(chromeClient);
        } else if (isSystemWebView()) {
            Log.e(TAG, "setWebChromeClient by sysWebView");
        }
        return chromeClient;
    }

    /**
     * 获取 WebView 的 Cookie
     */
    public static String getWebViewCookie(String serverUrl, Context context) {

        // Null is returned when neither engine matches or the engine has no cookie for serverUrl.
        String cookie = null;
        if (isSystemWebView()) {
            CookieSyncManager.createInstance(context).sync();
            CookieManager manager = CookieManager.getInstance();
            cookie = manager.getCookie(serverUrl);
            Log.e(TAG, "sync cookie from system CookieManager");
        } else if (isTencentX5WebView()) {
            com.tencent.smtt.sdk.CookieSyncManager.createInstance(context).sync();
            cookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(serverUrl);
            Log.e(TAG, "sync cookie from tencent CookieManager");
        }
        return cookie;
    }

    public static boolean isSystemWebView() {
        // True only when MyWebView is android.webkit.WebView or a subclass of it.
        return WebView.class.isAssignableFrom(MyWebView.class);
    }

    public static boolean isTencentX5WebView() {
        boolean isTencentX5 = false;
        // Any exception, such as the X5 class not being on the classpath, leaves the result false.
        try {
            Class<?> clazz = Class.forName("com.tencent.smtt.sdk.WebView");
            if (clazz.isAssignableFrom(MyWebView.class)) {
                isTencentX5 = true;
            }
        } catch (Exception e) {
        }
        return isTencentX5;
    }


    /**
     * 同步WebView的cookie到NetWorkService的Cookie
     */
    public static void syncCookie(Context context, String serverUrl) {

        // A null URL, or an empty or missing WebView cookie, leaves NetWorkService's cookie
        // unchanged.
        if (null != serverUrl) {
            //获取webview的cookie
            String webViewCookie = WebViewCompat.getWebViewCookie(serverUrl, context);
            Log.e(TAG, "serverUrl == " + serverUrl);
            if (!TextUtils.isEmpty(webViewCookie)) {

                //获取NetWorkService的Cookie
                String openCookie = NetWorkService.getInstance().getCookie(serverUrl);

                //合并webview和NetWorkService的Cookie
                if (null != openCookie) {
                    // When NetWorkService has no cookie yet, the WebView cookie string is stored
                    // unchanged.
                    LinkedHashMap<String, String> oldCookieMap = formatCookieStrToMap(null, openCookie);
                    LinkedHashMap<String, String> newCookieMap =
                            formatCookieStrToMap(null, webViewCookie);
                    // Keys already stored keep their order, new keys are appended, and WebView
                    // values replace stored ones. Example: stored "a=1; b=2" and WebView "b=3;
                    // c=4" give a=1, b=3, c=4.
                    oldCookieMap.putAll(newCookieMap);
                    webViewCookie = CookieUtils.formatCookieMapToStr(oldCookieMap);
                }
                //覆盖原来NetWorkService的Cookie
                NetWorkService.getInstance().setCookie(serverUrl, webViewCookie);
            }
        }
    }

    /**
     * 格式化 Cookie 字符串，用于转换成 Map对象
     */
    public static LinkedHashMap<String, String> formatCookieStrToMap(
            LinkedHashMap<String, String> fieldMap, String cookie) {

        // 按分号将cookie拆分成字段
        String[] cookies = cookie.split(";");
        // With a map given, parsed pairs are added into it, overwriting keys already present, and
        // that same map is returned.
        if (null == fieldMap) {
            fieldMap = new LinkedHashMap<String, String>();
        }

        for (int i = 0; i < cookies.length; i++) {

            String singleCookie = cookies[i];
            // 再将字段拆分成键值对
            String[] values = singleCookie.split("=");
            // Example: "tk=x=y" splits into three parts, and the value is taken as "x=y" from the
            // text after the first '='. Both "secure" and "x=" give fewer than two parts, so their
            // value is null. Only keys are trimmed; values keep their spaces.
            if (values.length >= 2) {

                // 值取第一个等号之后的全部内容
                fieldMap.put(values[0].trim(), singleCookie.substring(singleCookie.indexOf("=") + 1));
            } else {
                fieldMap.put(values[0].trim(), null);
            }
        }

        return fieldMap;
    }
}
