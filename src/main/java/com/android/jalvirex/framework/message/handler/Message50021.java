/*
 * Reports the OS release as a one-object JSON array wrapped in a code-1 reply, ignoring the
 * request content.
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
 * 功能：获取系统版本
 *
 */
public class Message50021 implements IMessageHandler {

	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {
		
		JSONArray outData = new JSONArray();
		JSONObject outItem = new JSONObject();
		try {
			// The release string is prefixed with "Android ", so a release of 13 is sent as
			// "Android 13".
			outItem.put("systemVersion", "Android " + DeviceUtil.getRelease());
			outData.put(outItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, outData);
	}
}
