package com.torvora.app.sjkh.util;

import android.webkit.WebView;

/**
 * Calls a function of the page with string arguments.
 */
public class JSUtil {

    /** Runs func('arg1','arg2',...) in the page; null arguments are passed as ''. */
    public static void callJSFunc(WebView webView, String func, String... args) {
        if (webView == null || func == null) {
            return;
        }
        webView.evaluateJavascript(buildCall(func, args), null);
    }

    static String buildCall(String func, String... args) {
        StringBuilder js = new StringBuilder("javascript:").append(func).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            String a = args[i] == null ? "" : args[i];
            js.append('\'').append(a.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")).append('\'');
        }
        return js.append(')').toString();
    }
}
