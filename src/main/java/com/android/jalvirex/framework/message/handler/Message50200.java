/*
 * Answers whether the app identified by the scheme field is installed. A blank scheme gives error
 * -5020001. Otherwise AppUtil.isAppExist decides, and the reply carries a one-element array whose
 * object has isInstall set to the string "1" or "0".
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Message50200 implements IMessageHandler {

    @Override
    public String handlerMessage(Context context, AppMessage appMessage) {
        String scheme = appMessage.getContent().optString("scheme");
        String returnMessage;
        if (TextUtils.isEmpty(scheme)) {
            // app标志不能为空
            returnMessage = MessageManager.getInstance().buildMessageReturn(-5020001, "APP标志不能为空", null);
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonChild = new JSONObject();
            // JSONObject.put only throws for a null key or a non-finite number, so these literal
            // keys with string values do not reach the catch.
            try {
                if (AppUtil.isAppExist(context, scheme)) {
                    jsonChild.put("isInstall", "1");
                } else {
                    jsonChild.put("isInstall", "0");
                }
                jsonArray.put(jsonChild);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The data is always a JSONArray rather than a bare object, so callers read the flag
            // from its first element.
            returnMessage = MessageManager.getInstance().buildMessageReturn(1, null, jsonArray);
        }
        return returnMessage;
    }
}
