/*
 * Delivers an incoming AppMessage to the web layer. When the message carries no WebView it is
 * handed to ModuleManager, addressed to its source module, or through the overload without a
 * module name if none is set. Otherwise its content, tagged with funcNo, is evaluated as a
 * callMessage call in that WebView. Either way the handler returns code 1 at once.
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
 * 发送50262到H5 forgetPasswordCallback = 0,otherAccountCallback = 1
 *
 * */
public class Message50262 implements IMessageHandler{
    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        String sourceModule = appMessage.getSourceModule();
        final WebView webView = appMessage.getWebView();
        Log.d("50262 sourceModule = " + sourceModule +" appMessage content = " + appMessage.getContent());
        if (webView == null){
            if (TextUtils.isEmpty(sourceModule)){
                ModuleManager.getInstance().sendMessageByWebModule(appMessage);
            }else {
                ModuleManager.getInstance().sendMessageByWebModule(sourceModule,appMessage);
            }
        }else {
            // The script is injected from a task posted to the initializer's handler, and the
            // content object itself gains the funcNo key, e.g. {"type":"0","funcNo":50262}.
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    JSONObject param = appMessage.getContent();
                    // A message without content is skipped without any log.
                    if (param != null) {
                        try {
                            param.put("funcNo", appMessage.getMsgId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        webView.loadUrl("javascript:callMessage(" + param.toString() + ")");
                    }
                }
            });
        }
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }

}
