/*
 * Forwards a message's content back into its web view as a JavaScript call. The handler posts a
 * task that adds the message id to the content as funcNo and logs how long the post waited. The
 * task then loads javascript:callMessage(...) with the JSON text. Code 1 is returned at once,
 * before delivery happens.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class Message50212 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, final AppMessage appMessage) {

        Log.d("50212 appMessage content = " + appMessage.getContent());
        final WebView webView = appMessage.getWebView();
        final long startTime = System.currentTimeMillis();
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JSONObject param = appMessage.getContent();
                // A null content skips delivery entirely, though the caller has already been given
                // code 1.
                if (param != null) {
                    try {
                        param.put("funcNo", appMessage.getMsgId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    long endTime = System.currentTimeMillis();
                    // The logged span runs from handlerMessage entry to task execution, so it
                    // measures the time spent waiting in the handler queue.
                    Log.i("50212 send use time = " + (endTime - startTime));
                    String callbackParam = param.toString();
                    if (webView != null) {
                        // The JSON text is placed unquoted as an object-literal argument. A
                        // missing web view drops the call silently.
                        webView.loadUrl("javascript:callMessage(" + callbackParam + ")");
                    }
                }
            }
        });
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
