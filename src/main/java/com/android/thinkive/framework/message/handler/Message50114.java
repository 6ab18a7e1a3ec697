/*
 * Closes the current screen by finishing the activity passed in as context, then returns a success
 * reply.
 */
package com.android.thinkive.framework.message.handler;

import android.app.Activity;
import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;

/**
 * 关闭当前activity
 */
public class Message50114 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.finish();

        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
