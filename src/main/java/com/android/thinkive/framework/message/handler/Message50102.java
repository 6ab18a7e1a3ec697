/*
 * Forwards an action-bar button press to the native callback. Only the menuType and openType
 * fields are copied from the content into a new object, so any other content fields never reach
 * the callback, and a success reply follows.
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
 * ActionBar上的button点击事件
 */
public class Message50102 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        // Absent keys reach the callback as empty strings, because optString returns an empty
        // string for a missing key.
        String menuType = content.optString("menuType");
        String openType = content.optString("openType");

        JSONObject json = new JSONObject();
        try {
            json.put("menuType", menuType);
            json.put("openType", openType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MessageManager.getInstance().onNativeCallback(appMessage, json);
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
