/*
 * Reports the app's display name and package name as one JSON object inside an array, returned
 * through MessageManager with code 1. The request content is ignored.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取App相关信息。
 *
 */
public class Message50011 implements IMessageHandler {

	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {
		JSONArray outData = new JSONArray();

		JSONObject outItem = new JSONObject();
		try {
			outItem.put("appName", AppUtil.getAppName(mContext));
			outItem.put("softIdentifier", AppUtil.getPackageName(mContext));
			// Reached only when both puts succeed. Otherwise the result is an empty array that is
			// still marked with code 1.
			outData.put(outItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, outData);
	}
}
