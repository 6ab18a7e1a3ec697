/*
 * Reads every phone entry from the device contacts and returns them as an array of {userName,
 * phoneNo} through the native and JS async callbacks. The work is posted to the framework handler.
 * There READ_CONTACTS is checked and, when missing, requested through the saved activity, with the
 * read running only on grant. The synchronous return is code 1, before any contact is read; a
 * non-Activity context or a denied permission produces no callback at all.
 */
package com.android.jalvirex.framework.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机通讯录获取 <br>
 * 用于获取手机通讯录的联系人信息
 * 
 */
public class Message50225 implements IMessageHandler {
	private Activity mActivity = null;
	private AppMessage mAppMessage = null;

	public Activity getActivity() {
		return mActivity;
	}

	public AppMessage getAppMessage() {
		return mAppMessage;
	}

	@Override
	public String handlerMessage(final Context context, final AppMessage appMessage) {
		mAppMessage = appMessage;
		if (context instanceof Activity) {
			mActivity = (Activity) context;
			// The posted block runs after handlerMessage has already returned its code 1.
			JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
				@Override
				public void run() {
					if(!TKPermission.isGranted(Manifest.permission.READ_CONTACTS, JalvirexInitializer.getInstance().getContext())) {
						TKPermission.with(getActivity())
								.callback(new IPermissionCallback() {
									@Override
									public void onGrant() {
										getContacts(getActivity(), appMessage);
									}

									@Override
									public void onDenied(List<String> deniedPermission) {

									}

									@Override
									public void needShowRationale(List<String> needShowRationalePermission) {

									}
								}).permissions(Manifest.permission.READ_CONTACTS).request();
					} else {
						// This path uses the passed context while the grant path uses the saved
						// activity; both are the same Activity object here.
						getContacts(context, appMessage);
					}
				}
			});
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, null);
	}


	/**
	 * Only data1 (the number) and display_name are queried from the phone table, which holds one
	 * row per number, so a contact with two numbers appears as two entries with the same name.
	 */
	private void getContacts(Context context, AppMessage appMessage) {
		Uri conUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		Cursor cursor = context.getContentResolver().query(conUri,
				new String[] { "data1", "display_name" }, null, null, null);
		JSONArray jsonArr = new JSONArray();
		while (cursor != null && cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndex("display_name"));
			String phone = cursor.getString(cursor.getColumnIndex("data1"));
			JSONObject jsonObj = new JSONObject();
			try {
				jsonObj.put("userName", name);
				jsonObj.put("phoneNo", phone);
			} catch (Exception e) {

			}
			jsonArr.put(jsonObj);
		}
		if (cursor != null) {
			cursor.close();
		}
		// Code 0 is used for the delivered list; a device without contacts yields an empty array.
		JSONObject jsonObj = MessageManager.getInstance().buildMessageReturnJsonObj(0, null, jsonArr);

		MessageManager.getInstance().onNativeCallback(appMessage, jsonObj);
		MessageManager.getInstance().onJsAsynCallback(appMessage, jsonObj);
	}
}
