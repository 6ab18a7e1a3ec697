/*
 * Answers every 60000 request with error -6000001, which is the function number times 100 plus 1
 * negated, and a fixed text. MessageManager builds the reply without reading the message.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

/**
 * 功能号60000：本客户端没有与之对应的原生功能，答复页面不支持。
 */
public class Message60000 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage msg) {
        return MessageManager.getInstance(context).buildMessageReturn(-6000001, "不支持的功能号60000", null);
    }
}
