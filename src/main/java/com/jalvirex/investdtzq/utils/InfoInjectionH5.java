/*
 * Exposes a NewInfo object to page JavaScript under the name "egos" on either a plain WebView or a
 * MyWebView. When the page calls callquotation with text of the form "code.market", the code and
 * market are forwarded in a ModuleMessage from "info" to the "hqDispatcher" module through the
 * shared ModuleManager.
 */
package com.jalvirex.investdtzq.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoInjectionH5 {
    public void addJavascriptInterface(Context context, WebView webView) {
        if (webView != null) {
            InfoInjectionH5.NewInfo newInfo = new InfoInjectionH5.NewInfo();
            // Page script reaches the bridge as window.egos, so this name must match what the page
            // calls.
            webView.addJavascriptInterface(newInfo, "egos");
        }
    }

    public void addJavascriptInterface(Context context, MyWebView webView) {
        if (webView != null) {
            InfoInjectionH5.NewInfo newInfo = new InfoInjectionH5.NewInfo();
            webView.addJavascriptInterface(newInfo, "egos");
        }
    }

    public final class NewInfo {

        /**
         * 股票行情
         */
        @JavascriptInterface
        public void callquotation(String info) {
            if (!TextUtils.isEmpty(info)) {
                //stockCode ,"."    ,stockMarket
                String[] infos = info.split("\\.");
                if (infos.length >= 2) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("stockCode", infos[0]);
                        if ("SS".equalsIgnoreCase(infos[1])) {
                            jsonObject.put("stockMarket", "SH");
                        } else {
                            jsonObject.put("stockMarket", infos[1]);
                        }
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }

                    ModuleMessage moduleMessage = new ModuleMessage();
                    JSONObject object = new JSONObject();

                    try {
                        object.put("stockCode", infos[0]);
                        // "SS" in any letter case is sent as "SH"; any other market text passes
                        // through unchanged.
                        object.put("stockMarket", "SS".equalsIgnoreCase(infos[1]) ? "SH" : infos[1]);
                    } catch (JSONException e) {
                        ThrowableExtension.printStackTrace(e);
                    }
                    moduleMessage.setAction(1);
                    moduleMessage.setParam(object.toString());
                    // The reply from the receiving module is ignored.
                    moduleMessage.setModuleCallback(new ModuleCallback() {
                        @Override
                        public void onModuleMessageCallback(String content) {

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
}
