/*
 * Launches the app named by the scheme field through AppUtil.startApp, and returns error -5020201
 * when the field is missing or empty.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.AppUtil;

public class Message50202 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        String scheme = appMessage.getContent().optString("scheme");
        String returnMessage;
        if (TextUtils.isEmpty(scheme)) {
            // app标志不能为空
            returnMessage = MessageManager.getInstance().buildMessageReturn(-5020201, "APP标志不能为空", null);
        } else {
            AppUtil.startApp(context,scheme);
            // Code 1 is returned whenever startApp returns normally; whether the app actually
            // opened is not checked here.
            returnMessage = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        return returnMessage;
    }
}
