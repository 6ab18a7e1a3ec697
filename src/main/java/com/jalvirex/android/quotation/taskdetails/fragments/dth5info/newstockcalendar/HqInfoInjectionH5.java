/*
 * Exposes a JavaScript bridge object named "egos" on a MyWebView so page script can close the
 * page, report its content height, or open a quote for a stock code. Close and height calls become
 * local broadcasts sent with the stored context. Stock-code calls become a ModuleMessage to the
 * "hqDispatcher" module. addJavascriptInterface must run first, because it stores the context that
 * NewInfo's broadcasts use.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.dth5info.newstockcalendar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.android.thinkive.framework.module.ModuleCallback;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.framework.view.MyWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description webview 注册注入对象
 */
public class HqInfoInjectionH5 {

    /**
     * Set only inside addJavascriptInterface, and only when the web view passed in is non-null;
     * the inner NewInfo reads it for every broadcast.
     */
    private Context mContext;

    /**
     * With a null web view nothing is registered and the context is not stored.
     */
    public void addJavascriptInterface(Context context, MyWebView mWebView) {
        if (null != mWebView) {
            NewInfo newInfo = new NewInfo();
            mContext = context;
            mWebView.addJavascriptInterface(newInfo, "egos"); //这里注册自己的js名称
        }
    }

    /**
     * Non-static so its methods can reach the outer instance's mContext; each instance belongs to
     * the HqInfoInjectionH5 that created it.
     */
    public final class NewInfo {
        /**
         * js调用，关闭界面
         */
        @JavascriptInterface
        public void finishPage(String flag) {
            if (!TextUtils.isEmpty(flag)) {
                // Only the exact string "-1" triggers the "closeInfoDetails" broadcast; any other
                // non-empty flag is ignored.
                if ("-1".equals(flag)) { //关闭界面的标识
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("closeInfoDetails"));
                }
            }
        }

        /**
         * 获取h5内容高度
         */
        @JavascriptInterface
        public void returnHeight(String height) {
            // parseInt is not guarded: null, empty or non-integer text such as "12.5" throws
            // NumberFormatException out of this call.
            int tempHeight = Integer.parseInt(height);
            // For example, "480" is sent as int extra "height" = 480 on a broadcast whose action
            // is "a".
            Intent mIntent = new Intent("a");
            mIntent.putExtra("height", tempHeight);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(mIntent);
        }

        /**
         * js 代码传递数据
         */
        @JavascriptInterface
        public void callquotation(String info) {
            if (!TextUtils.isEmpty(info)) {
                // The text is split on literal dots, so "600000.SS" gives ["600000", "SS"]; text
                // without a dot gives one element and is ignored, and parts after the second are
                // dropped.
                String[] infos = info.split("\\.");
                if (infos.length >= 2) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("stockCode", infos[0]);
                        // The comparison ignores case, so "ss" also becomes "SH"; any other suffix
                        // is passed through exactly as written.
                        if ("SS".equalsIgnoreCase(infos[1])) {
                            jsonObject.put("stockMarket", "SH");
                        } else {
                            jsonObject.put("stockMarket", infos[1]);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    // The message parameter is this object's JSON string, for example
                    // {"stockCode":"600000","stockMarket":"SH"}.
                    ModuleMessage moduleMessage = new ModuleMessage();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("stockCode", infos[0]);
                        if ("SS".equalsIgnoreCase(infos[1])) {
                            object.put("stockMarket", "SH");
                        } else {
                            object.put("stockMarket", infos[1]);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    // Sent as action 1 and message number "201" from module "info" to
                    // "hqDispatcher"; the empty callback discards any reply.
                    moduleMessage.setAction(1);
                    //传参
                    moduleMessage.setParam(object.toString());
                    moduleMessage.setModuleCallback(new ModuleCallback() {
                        @Override
                        public void onModuleMessageCallback(String s) {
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
