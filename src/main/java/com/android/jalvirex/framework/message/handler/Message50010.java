/*
 * Answers a version request by putting two version pairs into one JSON object, placing that object
 * in a one-element array, and returning it wrapped by MessageManager with code 1. The incoming
 * message content is not read.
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
 * 功能：获取代码版本相关信息。
 *
 */
public class Message50010 implements IMessageHandler {

	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {
		
		JSONArray outData = new JSONArray();

		JSONObject outItem = new JSONObject();
		try {
			outItem.put("versionSn", AppUtil.getVersionCode(mContext));
			outItem.put("version", AppUtil.getVersionName(mContext));
			outItem.put("nativeVersionSn", AppUtil.getPackageInfo(mContext).versionCode);
			outItem.put("nativeVersion", AppUtil.getPackageInfo(mContext).versionName);
			// If any put above throws, this line is skipped, so the caller gets code 1 with an
			// empty array.
			outData.put(outItem);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, outData);
	}
	
}
