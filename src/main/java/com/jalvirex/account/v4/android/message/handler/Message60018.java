/*
 * Copies the page's copyText to the system clipboard and confirms with a tip, returning code 1; a
 * missing or empty text shows a tip and returns -60018 instead.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.fxc.open.base.common.Common;

import org.json.JSONObject;

/**
 *
 * @desc
 * 复制文本到剪切板
 */

public class Message60018 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage){
        String message;

        JSONObject jsonObject = appMessage.getContent();
        String copyText = jsonObject.optString("copyText");
        if (TextUtils.isEmpty(copyText)) {
            Common.tips(context, "复制的文本内容不能为空！");
            message = MessageManager.getInstance(context).buildMessageReturn(-60018, "复制的文本内容不能为空！", null);
        } else {
            // setText on the clipboard service replaces whatever the clipboard held before.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copyText);
            Common.tips(context, "内容已复制到剪贴板");
            message = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return message;
    }
}
