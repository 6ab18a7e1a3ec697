/*
 * Stores one key/value pair from the request content through a DatabaseStorage built on the given
 * Context. The pair is encrypted unless isEncrypt is missing, empty or "0". It returns code 1, or
 * -5004201 with a message when the key is empty.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.DatabaseStorage;
import com.android.thinkive.framework.storage.IStorage;

import org.json.JSONObject;

/**
 * 功能：往数据库中存储信息。
 *
 */
public class Message50042 implements IMessageHandler {

	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {
		
		String flag;
		JSONObject inData = mAppMessage.getContent();
		String key = inData.optString("key");
		String value = inData.optString("value");
		String isEncrypt = inData.optString("isEncrypt", "0");
		// An absent key reads as an empty string from optString, so it is rejected here. An absent
		// value is still stored, as an empty string.
		if (TextUtils.isEmpty(key)) {
			flag = MessageManager.getInstance().buildMessageReturn(-5004201, "字段名不能为空", null);
		} else {
			IStorage storage = new DatabaseStorage(mContext);
			if (TextUtils.isEmpty(isEncrypt) || isEncrypt.equals("0")) {
				storage.saveData(key, value);
			} else {
				storage.saveEncryptData(key, value);
			}
			flag = MessageManager.getInstance().buildMessageReturn(1, null, null);
		}
		return flag;
	}
}
