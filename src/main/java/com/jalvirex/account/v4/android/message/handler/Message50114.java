/*
 * Closes the activity that received the message when the message names no target module or names
 * this handler's module, then returns code 1; in every other case it returns null and leaves the
 * activity open.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

/**
 * 短消息50114处理器
 * 退出接口
 *
 */
public class Message50114 implements IMessageHandler {

    private final String mModuleName;

    public Message50114(String moduleName){
        this.mModuleName = moduleName;
    }

    /**
     * 退出接口  目标模块为空或与本模块一致时关闭当前activity
     */
    public String handlerMessage(Context context, AppMessage appMessage) {
        String result = null;
        // TextUtils.isEmpty treats a null target the same as an empty one, so a message without a
        // target is accepted by every instance.
        if(TextUtils.isEmpty(appMessage.getTargetModule()) || mModuleName.equals(appMessage.getTargetModule())){
            Activity activity = (Activity) context;
            activity.finish();
            result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return result;
    }
}
