/*
 * Forwards an app message either to a web module or into a WebView page. With no WebView attached,
 * ModuleManager delivers it, addressed to the source module when one is named. Otherwise, on the
 * framework handler, the message id is written into the content as funcNo and the page's
 * callMessage function is called with it. A success reply with code 1 is returned at once, before
 * the posted work has run.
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

public class Message50272 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {
        String sourceModule = appMessage.getSourceModule();
        final WebView webView = appMessage.getWebView();
        Log.d("50272 sourceModule = " + sourceModule + " appMessage content = " + appMessage.getContent());
        if (webView == null) {
            if (TextUtils.isEmpty(sourceModule)) {
                // An empty or null source module name falls back to the overload that takes no
                // module name.
                ModuleManager.getInstance().sendMessageByWebModule(appMessage);
            } else {
                ModuleManager.getInstance().sendMessageByWebModule(sourceModule, appMessage);
            }
        } else {
            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                    JSONObject param = appMessage.getContent();
                    // With null content the message is dropped and nothing is loaded into the
                    // page.
                    if (param != null) {
                        try {
                            // put overwrites any funcNo already present in the content.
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
