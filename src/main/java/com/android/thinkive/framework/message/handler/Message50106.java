/*
 * Shows the content's text as a short Toast and replies with success, or replies with error
 * -5010601 when the text is missing or empty.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Toast对话框
 */
public class Message50106 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        String toast = content.optString("content");

        // optString yields an empty string for a missing key, so an absent field and an empty one
        // both take this error path and show nothing.
        if (TextUtils.isEmpty(toast)) {
            return MessageManager.getInstance().buildMessageReturn(-5010601, "提示内容不能为空", null);
        }
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
