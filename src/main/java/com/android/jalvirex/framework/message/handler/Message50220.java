/*
 * Reads a phone number and a call mode from the message content and either opens the system dialer
 * with the number filled in or places the call directly. When the direct call lacks CALL_PHONE,
 * the handler asks for it first. The handler answers code 1 once it has started the dialer,
 * started the call or asked for permission; only an empty number yields an error.
 */
package com.android.jalvirex.framework.message.handler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;

import java.util.List;

import org.json.JSONObject;

/**
 * 拨打电话
 * 
 */
public class Message50220 implements IMessageHandler {
	/**
	 * 拨打电话Intent
	 */
	Intent intent = null;
	@SuppressLint("MissingPermission")
	@Override
	public String handlerMessage(final Context context, AppMessage appMessage) {
		JSONObject msg = appMessage.getContent();
		// 需要拨打的电话号码
		String telNo = msg.optString("telNo");
		// 拨打电话类型，0：不直接拨打电话，跳转至系统拨打电话界面，1：直接拨打电话，不跳转
		String callType = msg.optString("callType");
		// An absent callType falls back to "0", so the dialer screen is the default; any value
		// other than "0" or "1" starts nothing yet still returns code 1.
		if (TextUtils.isEmpty(callType)) {
			callType = "0";
		}
		if (TextUtils.isEmpty(telNo)) {
			// 电话号码不能为空
			return MessageManager.getInstance().buildMessageReturn(-5022001, "电话号码不能为空", null);
		}
		// The number is appended as given to the tel: scheme, so 12345 becomes tel:12345.
		final Uri uri = Uri.parse("tel:" + telNo);
		if("0".equals(callType)){
			intent = new Intent(Intent.ACTION_DIAL, uri);
           	// NEW_TASK lets startActivity work when the passed context is not an Activity.
           	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           	context.startActivity(intent);
		}else if("1".equals(callType)) {
			// The permission check and request go through the foreground activity, while the call
			// itself is started from the passed context.
			Activity activity = JalvirexInitializer.getInstance().getCurActivity();
           	if(TKPermission.isGranted(Manifest.permission.CALL_PHONE, activity)) {
				intent = new Intent(Intent.ACTION_CALL, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				// 申请权限
				TKPermission.with(activity)
						.permissions(Manifest.permission.CALL_PHONE)
						.request(new IPermissionCallback() {
							@Override
							public void onGrant() {
								// Runs only after the user grants CALL_PHONE; a denial or a
								// rationale prompt does nothing, so the caller is not told that no
								// call was placed.
								intent = new Intent(Intent.ACTION_CALL, uri);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
							}

							@Override
							public void onDenied(List<String> deniedPermission) {

							}

							@Override
							public void needShowRationale(List<String> needShowRationalePermission) {

							}
						});
			}
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, null);
	}
}
