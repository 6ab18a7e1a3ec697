/*
 * Relays a single flag value from the page to the native callback. The flag field is copied into a
 * fresh object, so other content fields never reach the callback, and a success reply follows.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将flag回调给原生监听者
 */
public class Message50108 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        // An absent flag becomes an empty string, and the callback still runs with that empty
        // value.
        String flag = content.optString("flag");

        JSONObject json = new JSONObject();
        try {
            json.put("flag", flag);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MessageManager.getInstance().onNativeCallback(appMessage, json);
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
