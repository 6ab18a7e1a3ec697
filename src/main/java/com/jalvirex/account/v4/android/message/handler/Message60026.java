/*
 * Answers its message with the framework's success reply, code 1 with no message or data, and does
 * nothing else with the context or the message.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

public class Message60026 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage msg) {
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
