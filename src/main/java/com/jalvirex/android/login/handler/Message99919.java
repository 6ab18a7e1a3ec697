/*
 * Returns the client id and the activated mobile number from the cornerstone info held by
 * TKLoginManager, as one JSON object inside a one-element array.
 */
package com.jalvirex.android.login.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.CornerstoneInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取客户号和激活手机号
 */
public class Message99919 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage msg) {

        CornerstoneInfo cornerstoneInfo = TKLoginManager.getInstance().getCornerstoneInfo();

        JSONObject jsonObject = new JSONObject();

        try {
            // The output keys mix styles, client_id and activePhone, and renaming either changes
            // what the caller receives.
            jsonObject.put("client_id", cornerstoneInfo.getClient_id());
            jsonObject.put("activePhone", cornerstoneInfo.getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONArray jsonArray = new JSONArray();

        jsonArray.put(jsonObject);

        return MessageManager.getInstance(context).buildMessageReturn(1, null, jsonArray);
    }
}
