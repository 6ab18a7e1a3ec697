/*
 * Answers a login-status query. It reads login_type, account_type and net_channel from the message
 * content and asks TKLogin whether that combination is logged in. It returns a one-element JSON
 * array whose object holds the status plus the three inputs echoed back. The inputs are read with
 * optString, so absent keys do not throw.
 */
package com.jalvirex.android.login.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.loginlib.TKLogin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断是否已登陆
 */
public class Message99911 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage msg) {
        JSONObject content = msg.getContent();
        String loginType = content.optString("login_type");
        String accountType = content.optString("account_type");
        String netChannel = content.optString("net_channel");

        JSONObject jsonObject = new JSONObject();
        try {
            // The boolean is sent as the string "1" when logged in or "0" otherwise, not as a JSON
            // boolean.
            jsonObject.put("login_status", TKLogin.getInstance().isLogin(loginType, accountType, netChannel) ? "1"
                    : "0");
            jsonObject.put("login_type", loginType);
            jsonObject.put("account_type", accountType);
            jsonObject.put("net_channel", netChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(jsonObject);
        return MessageManager.getInstance(context).buildMessageReturn(1, null, jsonArray);
    }
}
