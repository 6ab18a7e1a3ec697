/*
 * Exposes Java methods to JavaScript in a MyWebView. addJavascriptInterface registers a NewInfo
 * object under the name "egos", so page script can call its annotated methods. callquotation turns
 * a "code.market" string into a ModuleMessage sent to "hqDispatcher" to open a stock page. Only
 * methods marked @JavascriptInterface are reachable from script.
 */
package com.jalvirex.android.trade_bz.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 往h5中注入java代码
 */
public class TradeInfoInjectionH5 {
    /**
     * Holds the context from the latest addJavascriptInterface call with a non-null view, and
     * stays null until then.
     */
    private Context mContext;
    /**
     * 向WebView注入js对象
     */
    public void addJavascriptInterface(Context context, MyWebView webView) {
        if (null != webView) { 
            // Creates a new NewInfo on each call; a null view leaves both the view and mContext
            // untouched.
            NewInfo newInfo = new NewInfo();
            mContext = context;
            webView.addJavascriptInterface(newInfo, "egos");
        }
    }
    /**
     * 提供给js调用的一些接口方法
     */
    public final class NewInfo {
        /**
         * 关闭页面
         *
         * @param apiNo
         */
        @JavascriptInterface
        public void finishPage(String apiNo) {
            // Script calls reach these methods on a WebView background thread, not the main
            // thread. A null or empty apiNo returns at once.
            if (TextUtils.isEmpty(apiNo)) {
                return;
            }
            if ("-1".equals(apiNo)) {
            }
        }
        /**
         * h5返回页面高度
         * 
         * @param str
         */
        @JavascriptInterface
        public void returnHeight(String str) {
            // Null or non-numeric text is ignored.
            int x;
            try {
                x = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return;
            }
            Intent intent = new Intent("a");
            intent.putExtra("height", x);
        }
        /**
         * 跳转到行情个股页面
         * 
         * @param str 格式：股票代码.市场
         */
        @JavascriptInterface
        public void callquotation(final String str) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            // Splits on a literal dot and needs at least two parts. For example, "600000.ss" gives
            // stockCode "600000" and stockMarket "SH" (SS matches in any case), while "000001.SZ"
            // keeps "SZ". Parts after the second are ignored, and "600000" alone sends nothing.
            final String[] params = str.split("\\.");
            if (params.length >= 2) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("stockCode", params[0]);
                    if ("SS".equalsIgnoreCase(params[1])) {
                        jsonObject.put("stockMarket", "SH");
                    } else {
                        jsonObject.put("stockMarket", params[1]);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //流程化跳转
                ModuleMessage moduleMessage = new ModuleMessage();
                JSONObject param = new JSONObject();
                try {
                    param.put("stockCode", params[0]);
                    param.put("stockMarket", "SS".equalsIgnoreCase(params[1]) ? "SH" : params[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses action 1 and message number 201 with an empty callback, so any reply from
                // the receiver is discarded.
                moduleMessage.setAction(1);
                moduleMessage.setParam(param.toString());
                moduleMessage.setModuleCallback(new ModuleCallback() {
                    @Override
                    public void onModuleMessageCallback(String returnStr) {
                    }
                });
                moduleMessage.setFromModule("info");
                moduleMessage.setToModule("hqDispatcher");
                moduleMessage.setMsgNo("201");
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        }
    }
}
