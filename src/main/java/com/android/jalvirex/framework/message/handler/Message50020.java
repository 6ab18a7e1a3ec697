/*
 * Returns the device model under the key deviceType, as the single object of a JSON array wrapped
 * in a code-1 reply. The incoming message is not used.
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
 * 功能：获取设备类型
 *
 */
public class Message50020 implements IMessageHandler {

	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {
		
		JSONArray outData = new JSONArray();
		JSONObject outItem = new JSONObject();
		try {
			outItem.put("deviceType", DeviceUtil.getDeviceModel());
			// A JSONException skips this line, leaving an empty array in the code-1 reply.
			outData.put(outItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, outData);
	}
}
