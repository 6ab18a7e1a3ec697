/*
 * Returns social-login info in a one-element JSON array, or an empty object when it does not
 * apply.
 */
package com.jalvirex.android.login.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取社媒登录信息
 */
public class Message99913 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage msg) {
        JSONObject jsonObject = msg.getContent();
        // Absent keys default to "2" and "C", so a request with no parameters asks for that pair.
        String loginType = jsonObject.optString("login_type","2");
        String accountType = jsonObject.optString("account_type","C");
        JSONObject socialInfo =new JSONObject() ;
        // Both conditions must hold: the 2/C session must be logged in, and the requested types
        // must concatenate to "2C". For example, login_type "1" yields an empty object even while
        // that session is logged in.
        if(TKLogin.getInstance().isLogin("2","C") && "2C".equals(loginType + accountType)){
            socialInfo = TKLoginManager.getInstance().getSocialInfo();
        }
        else{
            socialInfo = new JSONObject();
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(socialInfo);
        return MessageManager.getInstance(context).buildMessageReturn(1, null, jsonArray);
    }
}
