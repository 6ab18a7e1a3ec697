/*
 * Returns the carrier description under the key phoneOperator, in a one-object JSON array wrapped
 * in a code-1 reply. The request content is not read.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.NetWorkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取手机运营商名称
 *
 */
public class Message50031 implements IMessageHandler {

    @Override
    public String handlerMessage(Context mContext, AppMessage mAppMessage) {
        JSONArray outData = new JSONArray();

        JSONObject outItem = new JSONObject();
        try {
            // The text sent comes from getDescription on the value returned by getNetWorkAgent, so
            // a null return there would throw before the put.
            outItem.put("phoneOperator", NetWorkUtil.getNetWorkAgent(
                    mContext).getDescription());
            outData.put(outItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return MessageManager.getInstance().buildMessageReturn(
                1, null, outData);
    }
}
