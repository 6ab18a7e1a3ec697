/*
 * Reports the current network state as a numeric string under the key network, inside a one-object
 * JSON array returned with code 1.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.network.NetWorkState;
import com.android.jalvirex.framework.util.NetWorkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取网络状态
 *
 */
public class Message50030 implements IMessageHandler {

    @Override
    public String handlerMessage(Context mContext, AppMessage mAppMessage) {

        JSONArray outData = new JSONArray();

        JSONObject outItem = new JSONObject();
        try {
            NetWorkState state = NetWorkUtil.getNetWorkStatus(mContext);
            // 未知网络状态固定返回9，其余返回枚举序号
            int result = state == NetWorkState.NET_WORK_UNKNOWN ? 9 : state.ordinal();
            outItem.put("network", String.valueOf(result));
            outData.put(outItem);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return MessageManager.getInstance().buildMessageReturn(1, null, outData);
    }
}
