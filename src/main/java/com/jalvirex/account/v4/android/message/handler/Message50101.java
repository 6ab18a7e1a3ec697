/*
 * Routes message 50101 by the moduleName in its content: the value exit_open is handed to a
 * Message50114 built with that name, which may close the current activity, and any other value
 * gets a return built with code -1.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONObject;

/**
 * 短消息50101处理器
 * 处理短消息50101 
 *
 */
public class Message50101 implements IMessageHandler{

    /**
     * 模块名为exit_open时交给50114退出处理
     */
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject js = appMessage.getContent();
        String moduleName = js.optString("moduleName");
        if("exit_open".equals(moduleName)){
            return new Message50114(moduleName).handlerMessage(context,appMessage);
        }
        return MessageManager.getInstance(context).buildMessageReturn(-1, null, null);
    }
}
