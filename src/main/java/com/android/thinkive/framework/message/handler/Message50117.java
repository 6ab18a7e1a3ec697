/*
 * Passes the whole message to WebViewManager's sendMessageToAllH5 and returns a success reply with
 * no error text and no data.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;

import com.android.thinkive.framework.WebViewManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

/**
 * 数据进行透传，传递给所有h5页面
 */
public class Message50117 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        WebViewManager.getInstance().sendMessageToAllH5(appMessage);
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
