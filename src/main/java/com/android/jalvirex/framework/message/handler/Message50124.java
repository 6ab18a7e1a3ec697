/*
 * Reports whether the app is in the background as a one-element result array holding
 * {"appToBackFlag": "1"} or "0", read from AppUtil, with return code 1.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断程序是否处于后台
 *
 */

public class Message50124 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage message) {
        // result数组
        JSONArray resultArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToBackFlag", AppUtil.isAppToBackFlag() ? "1" : "0");
            resultArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MessageManager.getInstance().buildMessageReturn(1, null, resultArray);
    }
}
