/*
 * Returns a message's content to the web page that sent it. On the framework handler it adds
 * funcNo, set to the message id, to the content. It then calls the page's JavaScript function
 * callMessage with that content.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将消息内容回传给网页
 */
public class Message50251 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        Log.d("50251 appMessage content = " + appMessage.getContent());
        final WebView webView = appMessage.getWebView();
        // The page call is posted to the framework handler, so success is returned below before it
        // runs.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject msgContentJson = appMessage.getContent();
                if (msgContentJson != null) {
                    try {
                        // This changes the message's own content object in place. When the content
                        // is null, the page is not called.
                        msgContentJson.put("funcNo", appMessage.getMsgId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    webView.loadUrl("javascript:callMessage(" + msgContentJson.toString() + ")");
                }
            }
        });
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
