/*
 * Lets H5 post a named local broadcast carrying notiObject and notiUserInfo. notiName is checked
 * before notiObject, so when both are empty the reply is -5050201; notiUserInfo may be empty.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.message.TkLocalBroadcastManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发通知(50502)
 */
public class Message50502 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage appMessages) {
        JSONObject msg = appMessages.getContent();
        String notiName = msg.optString("notiName");
        String notiObject = msg.optString("notiObject");
        String notiUserInfo = msg.optString("notiUserInfo");
        String sendMsg;
        if (TextUtils.isEmpty(notiName)) {
            sendMsg = MessageManager.getInstance().buildMessageReturn(-5050201, "通知名称不能为空", null);
        } else if (TextUtils.isEmpty(notiObject)) {
            sendMsg = MessageManager.getInstance().buildMessageReturn(-5050202, "通知对象不能为空", null);
        } else {
            JSONObject param = new JSONObject();
            try {
                param.put("notiObject", notiObject);
                param.put("notiUserInfo", notiUserInfo);
                // If building the payload throws, the broadcast is skipped but code 1 is still
                // returned.
                TkLocalBroadcastManager.getInstance().sendBroadcast(notiName, param);
            } catch (JSONException e) {
            }
            sendMsg = MessageManager.getInstance().buildMessageReturn(1, null, null);
        }
        return sendMsg;
    }
}
