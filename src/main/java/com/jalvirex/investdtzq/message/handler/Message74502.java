/*
 * Acknowledges the message without reading its content, always replying with status 1 through
 * MessageManager.
 */
package com.jalvirex.investdtzq.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

public class Message74502 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }


}
