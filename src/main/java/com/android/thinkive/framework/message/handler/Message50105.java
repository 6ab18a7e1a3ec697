/*
 * Exits the application on request: a call to the initializer's exit is queued on its handler, and
 * a success reply with an empty data array is returned at once.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;

/**
 * 退出应用
 */
public class Message50105 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        // Exit does not run inside this call; it runs later, when the handler processes the queued
        // task, after the reply has been built.
        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                JalvirexInitializer.getInstance().exit();
            }
        });
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, new JSONArray());
    }
}
