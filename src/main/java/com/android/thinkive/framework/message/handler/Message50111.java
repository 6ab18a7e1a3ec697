/*
 * Forwards a message to H5 pages. Without a WebView on the message, ModuleManager sends it through
 * a web module: the named source module when one is set, its default lookup otherwise. With a
 * WebView, a task posted to the initializer's handler adds funcNo to the content and calls the
 * page's callMessage function with it. The reply is success in both cases and does not wait for
 * delivery.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.jalvirex.framework.util.Log;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将消息转发给H5页面
 */
public class Message50111 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        String sourceModule = appMessage.getSourceModule();
        final WebView webView = appMessage.getWebView();
        Log.d("50111 sourceModule = " + sourceModule + " appMessage content = " + appMessage.getContent());
        if (webView == null) {
            if (TextUtils.isEmpty(sourceModule)) {
                ModuleManager.getInstance().sendMessageByWebModule(appMessage);
            } else {
                ModuleManager.getInstance().sendMessageByWebModule(sourceModule, appMessage);
            }
        } else {
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The content is read when the task runs; a null content means nothing is sent
                    // to the page.
                    JSONObject jsonContent = appMessage.getContent();
                    if (jsonContent != null) {
                        try {
                            // funcNo carries the message id so the page can tell which message it
                            // receives; the content object itself is changed.
                            jsonContent.put("funcNo", appMessage.getMsgId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Loading a javascript: URL runs the script in the page; for example,
                        // content {"a":1} with message id N loads
                        // javascript:callMessage({"a":1,"funcNo":N}).
                        String url = "javascript:callMessage(";
                        url += jsonContent.toString();
                        url += ")";
                        webView.loadUrl(url);
                    }
                }
            });
        }

        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
