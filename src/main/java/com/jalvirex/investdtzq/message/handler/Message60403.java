/*
 * When the message content's moduleName is "credit", logs the credit account out through LoginUtil
 * and then sends message 60252 with an empty JSON object to the credit module. Other module names
 * do nothing. The reply always carries code 0, unlike the code 1 the other handlers return on
 * success.
 */
package com.jalvirex.investdtzq.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.investdtzq.requests.uums.AcctType;
import com.jalvirex.investdtzq.requests.uums.LoginUtil;

import org.json.JSONObject;

/**
 * describe:  说明  ： 清空下信用帐户信息
 */
public class Message60403 implements IMessageHandler{

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {

       String moduleName  =   appMessage.getContent().optString("moduleName");

        if("credit".equals(moduleName)){ //信用交易

            LoginUtil.logout(AcctType.CREDIT_ACCOUNT);//退出信用帐户

            //清空信用账户选择类型
            MessageManager.getInstance().sendMessage(new AppMessage("credit", 60252, new JSONObject()));

        }

        return  MessageManager.getInstance(context).buildMessageReturn(0,null,null);


    }
}
