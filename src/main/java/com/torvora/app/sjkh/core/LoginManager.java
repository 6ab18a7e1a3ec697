/*
 * Sends stored login values to a JavaScript callback in the most recently registered WebView. The
 * callback name must be set through setLoginCallBack first, or callLogin only logs an error and
 * returns.
 */
package com.torvora.app.sjkh.core;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.torvora.app.sjkh.sdk.UserInfo;
import com.torvora.app.sjkh.util.JSUtil;

public class LoginManager {
    private static LoginManager instance = new LoginManager();
    /**
     * Name of the JavaScript function to call; null or empty makes callLogin stop early.
     */
    private String loginCallBack;

    public void setLoginCallBack(String loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public void callLogin() {
        WebView webView = WebViewManager.getInstance().getTopWebView();
        if (webView == null) {
            Log.e("CRHApp", "none webView in the world !");
            return;
        }
        if (TextUtils.isEmpty(loginCallBack)) {
            Log.e("CRHApp", "loginCallBack can't find !");
            return;
        }
        // UserInfo.isUseToken picks which pair is passed: token and code, or username and
        // password.
        if (UserInfo.isUseToken()) {
            JSUtil.callJSFunc(webView, loginCallBack, UserInfo.getToken(), UserInfo.getCode());
        } else {
            JSUtil.callJSFunc(webView, loginCallBack, UserInfo.getUsername(), UserInfo.getPassword());
        }
    }

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }
}
