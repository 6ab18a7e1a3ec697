/*
 * Vibrates the device once for 500 milliseconds through the system vibrator service and returns
 * success whether or not a vibrator was found.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.os.Vibrator;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

/**
 * 原生震动功能
 */
public class Message50116 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        Vibrator mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A null service skips vibration without changing the reply.
        if (null != mVibrator) {
            mVibrator.vibrate(500);
        }
        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
