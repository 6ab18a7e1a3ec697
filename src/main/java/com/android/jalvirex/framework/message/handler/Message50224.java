/*
 * Returns the user's phone number as a one-element array holding {phone}. The number is the
 * "activePhone" value from DatabaseStorage or, when that is empty, the "phone_number" preference,
 * defaulting to "".
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.jalvirex.framework.util.PreferencesUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户已注册手机号码
 * 
 */
public class Message50224 implements IMessageHandler {

	@Override
	public String handlerMessage(final Context context, AppMessage appMessage) {
		JSONArray jsonArr = new JSONArray();
		JSONObject jsonObj = new JSONObject();
		// The storage is opened on the application context, while the preference fallback reads
		// through the passed context.
		DatabaseStorage databaseStorage = new DatabaseStorage(JalvirexInitializer.getInstance().getContext());
		String mobileNo = databaseStorage.loadData("activePhone");
		if(TextUtils.isEmpty(mobileNo)) {
			 mobileNo = PreferencesUtil.getString(context, "phone_number", "");
		}
		try {
			jsonObj.put("phone", mobileNo);
			jsonArr.put(jsonObj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Code 1 is returned even when no number is found, in which case phone is "".
		return MessageManager.getInstance().buildMessageReturn(1, null, jsonArr);
	}
}
