/*
 * Returns the current account's login information for the requested login type, account type and
 * network channel, wrapped in a one-element JSON array.
 */
package com.jalvirex.android.login.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取登录信息
 */
public class Message99912 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage msg) {
        JSONObject jsonObject = msg.getContent();
        String login_type = jsonObject.optString("login_type");
        String account_type = jsonObject.optString("account_type");
        String net_channel = jsonObject.optString("net_channel");
        // Login type and account type are joined into one key before lookup, e.g. login_type "1"
        // and account_type "A" give "1A". The channel is passed separately.
        AccountLoginInfo accountLoginInfo = TKLogin.getInstance()
                .getCurrentAccountLoginInfo(login_type + account_type,
                        net_channel);
        JSONArray jsonArray = new JSONArray();
        // With no stored info, the array holds the string "{}" from an empty JSONObject, so the
        // array never comes back empty.
        jsonArray.put(accountLoginInfo != null ? accountLoginInfo.toJSON() : new JSONObject().toString());
        return MessageManager.getInstance(context).buildMessageReturn(1, null, jsonArray);
    }
}
