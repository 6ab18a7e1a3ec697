/*
 * Stores one key/value pair from the request content in a MemoryStorage, plain or encrypted
 * according to isEncrypt. It returns code 1, or -5004001 with a message when the key is empty.
 */
package com.android.jalvirex.framework.message.handler;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.storage.IStorage;
import com.android.thinkive.framework.storage.MemoryStorage;

import org.json.JSONObject;

/**
 * 功能：往内存中存储信息。
 *
 */
public class Message50040 implements IMessageHandler {

	@Override
	public String handlerMessage(Context mContext, AppMessage mAppMessage) {

		String flag;
		JSONObject inData = mAppMessage.getContent();
		// optString yields an empty string for absent keys. A missing key therefore falls into the
		// error branch, and a missing value is saved as an empty string.
		String key = inData.optString("key");
		String value = inData.optString("value");
		String isEncrypt = inData.optString("isEncrypt", "0");
		if (TextUtils.isEmpty(key)) {
			flag = MessageManager.getInstance().buildMessageReturn(-5004001, "字段名不能为空", null);
		} else {
			IStorage storage = new MemoryStorage();
			// Only a missing, empty or "0" isEncrypt saves plain; any other value, such as "1" or
			// "no", goes through saveEncryptData.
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
