/*
 * Copies the message's "copyText" field to the system clipboard and shows a toast with the
 * outcome. Empty text yields a toast and error code -5013001; otherwise the result carries code 1.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONObject;

/**
 * 复制内容
 *
 */

public class Message50130 implements IMessageHandler {


    @Override
    public String handlerMessage(Context context, AppMessage message) {
        JSONObject jsonObject = message.getContent();
        String copyText = jsonObject.optString("copyText");
        String messageReturn;
        if (TextUtils.isEmpty(copyText)) {
            Toast.makeText(context, "复制的文本内容不能为空！", Toast.LENGTH_SHORT).show();
            // The same message is shown as a toast and returned as the error text.
            messageReturn = MessageManager.getInstance(context).buildMessageReturn(-5013001, "复制的文本内容不能为空！", null);
        } else {
            // 将文本内容放到系统剪贴板里。
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is plain text with an empty label.
            ClipData clipData = ClipData.newPlainText("", copyText);
            // If the clipboard service is unavailable, nothing is copied, yet the success toast
            // and code 1 below are still produced.
            if (cmb != null) {
                cmb.setPrimaryClip(clipData);
            }
            Toast.makeText(context, "内容已复制到剪贴板", Toast.LENGTH_SHORT).show();
            messageReturn = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }

        return messageReturn;
    }
}
