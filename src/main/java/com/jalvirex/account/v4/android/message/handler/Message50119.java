/*
 * Passes status-bar colour and style requests from the web page to the status bar listener of the
 * OpenWebFragment given to the constructor. It acts only when moduleName equals
 * BaseConstant.OPEN_MODEL_NAME and a context is present; otherwise it returns null. Colour and
 * style are independent, and each key that is present posts its own update to the framework
 * handler.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.Context;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.ui.OpenWebFragment;
import com.jalvirex.fxc.open.base.common.BaseConstant;

import org.json.JSONObject;

/**
 * 短消息50119处理器
 *
 */
public class Message50119 implements IMessageHandler {
    private OpenWebFragment webFragment;

    public Message50119(OpenWebFragment webFragment) {
        this.webFragment = webFragment;
    }

    public String handlerMessage(Context context, AppMessage appMessage) {
        String result = null;
        final JSONObject js = appMessage.getContent();
        String moduleName = js.optString("moduleName");
        if (BaseConstant.OPEN_MODEL_NAME.equals(moduleName) && context != null) {
            // A null fallback lets an absent key be told apart from an empty string, so only keys
            // that were actually sent post an update.
            final String color = js.optString("color", null);
            if (color != null) {
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    public void run() {
                        // The listener is looked up when the Runnable runs, so a listener that is
                        // gone by then is skipped.
                        if (Message50119.this.webFragment.getStatusBarListener() != null) {
                            Message50119.this.webFragment.getStatusBarListener().onStatusColor(color);
                        }

                    }
                });
            }

            final String style = js.optString("style", null);
            if (style != null) {
                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                    public void run() {
                        if (Message50119.this.webFragment.getStatusBarListener() != null) {
                            // Any style value other than 1, including an empty one, is passed as
                            // false.
                            Message50119.this.webFragment.getStatusBarListener().onStatusStyle("1".equals(style));
                        }

                    }
                });
            }

            result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }

        return result;
    }
}
