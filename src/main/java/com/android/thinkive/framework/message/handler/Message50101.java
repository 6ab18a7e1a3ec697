/*
 * Hands the message and its whole content to MessageManager's native callback, then returns a
 * success reply with no error text and no data array.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 内部native接口回调
 */
public class Message50101 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        MessageManager.getInstance().onNativeCallback(appMessage, content);
        // The casts fix the parameter types of the two null arguments for overload selection.
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
