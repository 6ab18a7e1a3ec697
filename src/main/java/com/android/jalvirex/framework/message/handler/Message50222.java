/*
 * Lets the user pick one contact and returns that contact's name and a phone number to the caller.
 * The handler registers a listener with TkCallbackManager, then starts PluginTempActivity for
 * result, passing the message id and the listener key. When the listener receives the result
 * Intent, it makes sure READ_CONTACTS is granted and calls getContacts. getContacts resolves the
 * picked row and looks up its phone numbers. It delivers {name, phone} through both the native and
 * JS async callbacks, then removes the message handler. The instance fields keep the activity and
 * message alive between starting the picker and the callback.
 */
package com.android.jalvirex.framework.message.handler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.thinkive.framework.message.MessageService;
import com.android.thinkive.framework.message.PluginTempActivity;
import com.android.thinkive.framework.message.TkCallbackManager;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机通讯录选取 <br>
 * 用于获取手机通讯录的联系人信息
 * 
 */
@SuppressLint("InlinedApi")
public class Message50222 implements IMessageHandler {
	/**
	 * Used both as the msgId extra and as the startActivityForResult request code.
	 */
	public final static int REQUEST_CODE = 50222;
	private Activity mActivity = null;
	private AppMessage mAppMessage = null;
	public Activity getActivity() {
		return mActivity;
	}
	public AppMessage getAppMessage() {
		return mAppMessage;
	}
	@Override
	public String handlerMessage(Context context, AppMessage appMessage) {
		mAppMessage = appMessage;
		// When the context is not an Activity nothing is started, since startActivityForResult
		// needs one, and the caller still gets code 1.
		if (context instanceof Activity) {
			mActivity = (Activity) context;
			// The returned key identifies this listener; PluginTempActivity receives it as the
			// callbackId extra.
			String key = TkCallbackManager.getInstance().register(new TkCallbackManager.OnCallbackListener<Intent>() {
				@Override
				public void onCallback(final Intent data, Map userInfo) {
					// The permission is checked against the application context but requested
					// through the saved activity; a denial ends the flow with no reply to the
					// caller.
					if(!TKPermission.isGranted(Manifest.permission.READ_CONTACTS, JalvirexInitializer.getInstance().getContext())) {
						TKPermission.with(getActivity())
								.callback(new IPermissionCallback() {
									@Override
									public void onGrant() {
										getContacts(getActivity(), getAppMessage(), data);
									}

									@Override
									public void onDenied(List<String> deniedPermission) {

									}

									@Override
									public void needShowRationale(List<String> needShowRationalePermission) {

									}
								}).permissions(Manifest.permission.READ_CONTACTS).request();
					} else {
						getContacts(getActivity(), getAppMessage(), data);
					}

				}
			});
			Intent intent = new Intent(context, PluginTempActivity.class);
			intent.putExtra("msgId", REQUEST_CODE);
			intent.putExtra("callbackId", key);
			mActivity.startActivityForResult(intent, REQUEST_CODE);
		}
		return MessageManager.getInstance().buildMessageReturn(1, null, null);
	}

	/**
	 * Reads the first row of the picked URI for display name, has-number flag and _ID, then
	 * queries the phone table for rows whose CONTACT_ID equals that _ID. A null Intent, a null
	 * data URI or an empty cursor returns without any callback.
	 */
	private void getContacts(Activity activity, AppMessage appMessage, Intent data) {
		if (data != null) {
			Uri uri = data.getData();
			if (uri != null) {
				String name = "";
				String contactPhone = "";
				Uri contactData = data.getData();
				// 创建内容解析者
				ContentResolver resolver = activity.getContentResolver();
				Cursor cursor = resolver.query(contactData, null, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					name = cursor.getString(cursor
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					String hasPhone = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
					String ContactId = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
					// The flag column comes back as text: "1" becomes true and anything else
					// false.
					if (hasPhone.equalsIgnoreCase("1")) {
						hasPhone = "true";
					} else {
						hasPhone = "false";
					}
					if (Boolean.parseBoolean(hasPhone)) {
						Cursor phones = activity
								.getContentResolver()
								.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
										null,
										ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + ContactId,
										null, null);
						if (phones != null) {
							// Each row overwrites contactPhone, so a contact with numbers A then B
							// yields B; with no rows the phone stays "".
							while (phones.moveToNext()) {
								contactPhone = phones.getString(phones
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							}
							phones.close();
						}
					}
					cursor.close();
					JSONObject jsonObj = new JSONObject();
					try {
						jsonObj.put("name", name);
						jsonObj.put("phone", contactPhone);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// 执行回调函数，返回通讯录信息选取内容给下游 web
					MessageManager.getInstance().onNativeCallback(appMessage, jsonObj);
					// After both callbacks have gone out, the handler is removed using the message
					// id as a string key.
					MessageManager.getInstance().onJsAsynCallback(appMessage, jsonObj);
					MessageService.getInstance().removeMsgHandler(appMessage.getMsgId() + "");
				}
			}
		}
	}

}
