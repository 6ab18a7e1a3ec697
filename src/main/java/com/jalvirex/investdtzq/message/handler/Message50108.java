/*
 * Turns a flag in the message content into a Handler signal: "1" sends empty message 1005, "0"
 * sends 1006, and any other value, including a missing flag, sends nothing. The reply is built
 * with code 1 in every case.
 */
package com.jalvirex.investdtzq.message.handler;

import android.content.Context;
import android.os.Handler;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

/**
 * describe:  说明  ： 底部选项卡 展示隐藏处理消息
 */
public class Message50108 implements IMessageHandler{

    private Handler mHandler;

    public Message50108(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {

        String flag = appMessage.getContent().optString("flag");
        if("1".equals(flag)){  //显示

            mHandler.sendEmptyMessage(1005);
        }else if("0".equals(flag)){  //隐藏

            mHandler.sendEmptyMessage(1006);
        }

        return  MessageManager.getInstance(context).buildMessageReturn(1,null,null);

    }
}
