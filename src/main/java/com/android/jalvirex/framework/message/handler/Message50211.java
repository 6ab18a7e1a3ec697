/*
 * Closes the on-screen keyboards in reply to a message. The work is posted to the shared handler
 * from JalvirexInitializer, so both keyboards are closed there rather than on the calling thread,
 * and the reply is returned at once.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard2.TkKeyboardManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

/**
 * @Title: 关闭键盘
 * @Package com.android.jalvirex.framework.message.handler
 */
public class Message50211 implements IMessageHandler {

    @Override
    public String handlerMessage(final Context context, AppMessage appMessage) {
        // The KeyboardManager instance is read now, on the calling thread, and may be null; the
        // posted task checks for that before dismissing.
        final KeyboardManager keyboardManager = KeyboardManager.getInstance();

        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The TkKeyboardManager keyboard is closed first, with no null check, and the
                // older KeyboardManager is dismissed after it.
                TkKeyboardManager.builder(context).close();
                if (keyboardManager != null) {
                    keyboardManager.dismiss();
                }
            }
        });

        return MessageManager.getInstance().buildMessageReturn(1, null, null);
    }
}
