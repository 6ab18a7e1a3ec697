/*
 * Looks up the configured address for the server name in the content and returns it as a
 * one-element array holding {url: value}. An empty name gives error -5011201, and a name with no
 * configured value gives -5011202, both with an empty array.
 */
package com.android.thinkive.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据服务器站点名称获取地址配置
 */
public class Message50112 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        JSONObject content = appMessage.getContent();
        String serverName = content.optString("serverName");

        JSONArray jsonArr = new JSONArray();
        if (TextUtils.isEmpty(serverName)) {
            return MessageManager.getInstance().buildMessageReturn(-5011201, "服务器站点名称不能为空", jsonArr);
        }

        JSONObject json = new JSONObject();
        // This check always passes here, since empty names have already returned above.
        if (!TextUtils.isEmpty(serverName)) {
            String value = ConfigManager.getInstance().getAddressConfigValue(serverName);
            if (TextUtils.isEmpty(value)) {
                return MessageManager.getInstance().buildMessageReturn(-5011202, "获取站点失败", jsonArr);
            }
            try {
                json.put("url", value);
                jsonArr.put(json);
                // For example, a name configured with value V returns data [{"url":"V"}].
                return MessageManager.getInstance().buildMessageReturn(1, null, jsonArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached only when building the result object throws a JSONException; the reply is then
        // success with no data.
        return MessageManager.getInstance().buildMessageReturn(1, (String) null, (JSONArray) null);
    }
}
