/*
 * Delivers a 50232 message either to a native module or to the web page that carries it. With no
 * WebView, ModuleManager forwards it to the named source module, or through its module-less
 * overload when that name is empty. With a WebView, the framework handler adds funcNo and passes
 * the content to the page's callMessage function.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将消息转发给来源模块或网页
 */
public class Message50232 implements IMessageHandler{
    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        //指定接受消息的模块
        String sourceModule = appMessage.getSourceModule();
        // The WebView decides which route is taken.
        final WebView webView = appMessage.getWebView();
        Log.d("50232 sourceModule = " + sourceModule + " appMessage content = " + appMessage.getContent());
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
                    JSONObject msgContentJson = appMessage.getContent();
                    if (msgContentJson != null) {
                        try {
                            // This writes into the message's own content object, so funcNo stays
                            // on it afterwards. Null content means the page is not called.
                            msgContentJson.put("funcNo", appMessage.getMsgId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        webView.loadUrl("javascript:callMessage(" + msgContentJson.toString() + ")");
                    }
                }
            });
        }
        // Success is returned at once in both routes, before the posted page call has run.
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
