/*
 * Reports the address from DeviceUtil.getNetWorkIpAddress under the key ip, in a one-object JSON
 * array returned with code 1. The request content is unused.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.DeviceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取网络ip
 *
 */
public class Message50023 implements IMessageHandler {
	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {
		JSONArray outData = new JSONArray();

		
		JSONObject outItem = new JSONObject();
		try {
			outItem.put("ip", DeviceUtil.getNetWorkIpAddress());
			// A JSONException is caught without any log, so the only trace of it is an empty array
			// in the code-1 reply.
			outData.put(outItem);
		} catch (JSONException e) {
		}

		return MessageManager.getInstance().buildMessageReturn(1, null, outData);
	}
}
