/*
 * Handles the notice that a web page has finished loading. The first notice for a WebView marks it
 * loaded and queues a task on the initializer's handler that notifies that WebView's listeners;
 * later notices only reply. Both paths return the same success reply with an empty data array, and
 * a message that carries no WebView gets a null reply.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * webview加载完成通知
 */
public class Message50100 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        String returnStr = null;
        if (appMessage.getWebView() == null) {
            Log.w("appMessage.getWebView() == null");

        } else {
            JSONObject content = appMessage.getContent();

            // 模块名
            String moduleName = content.optString("moduleName");

            String webViewName = appMessage.getWebView().getWebViewName();
            if (TextUtils.isEmpty(webViewName)) {
            }

            // A WebView already flagged as loaded skips notification, so repeat notices do not
            // notify listeners again while the flag stays set.
            if (appMessage.getWebView().isLoadComplete()) {
                returnStr = MessageManager.getInstance().buildMessageReturn(1, null, new JSONArray());
            } else {
                // The flag is set before the task is queued, so a second notice that arrives
                // before the task runs already takes the branch above.
                appMessage.getWebView().setIsLoadComplete(true);
                //通知监听者webview加载完成
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        appMessage.getWebView().notifyAllListener();
                    }
                });
                returnStr = MessageManager.getInstance().buildMessageReturn(1, null, new JSONArray());
            }
        }

        return returnStr;
    }
}
