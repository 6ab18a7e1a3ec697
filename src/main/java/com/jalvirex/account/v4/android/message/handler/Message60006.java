/*
 * Handles an app message that starts one-way video authentication, picking the parameter checks by
 * the message's "version" field. handlerMessage reads the message content. For "3.0" it hands off
 * to startOneWayVideo3; otherwise it maps the whole JSON onto an IntentTransformer with Gson and
 * checks its required fields in a fixed order. On either path, once every field is present, it
 * requests storage, camera and microphone permissions. On grant it posts a Runnable to the
 * framework handler that opens OneWayVideoActivity with the transformer as an extra.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.google.gson.Gson;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.account.v4.mobile.account.activitys.OneWayVideoActivity;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.NetWorkRequestCompat;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

public class Message60006 implements IMessageHandler
{

	@Override
	public String handlerMessage(final Context context, AppMessage msg)
	{
		String message = "";
		JSONObject json = msg.getContent();
		// A missing "version" defaults to "4.0", so any value other than exactly "3.0" (for
		// example "3" or "4.1") takes the v4 branch.
		String version = json.optString("version", "4.0");
		if ("3.0".equals(version))
		{
			message = startOneWayVideo3(context, json);
		}
		else
		{
			// 单向视频认证
			final IntentTransformer transformer = new Gson().fromJson(json.toString(), IntentTransformer.class);
			// The checks stop at the first empty field, so a message missing both userName and url
			// reports only -6000601. Each v4 failure shows a toast and returns its own code, from
			// -6000601 to -6000607 in check order.
			if (TextUtils.isEmpty(transformer.getUserName()))
			{
				Common.tips(context, "userName不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000601, "userName不能为空",
						null);
			}
			else if (TextUtils.isEmpty(transformer.getShortestTime()))
			{
				Common.tips(context, "shortestTime不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000602, "shortestTime不能为空",
						null);
			}
			else if (TextUtils.isEmpty(transformer.getUserId()))
			{
				Common.tips(context, "userId不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000603, "userId不能为空",
						null);
			}
			else if (TextUtils.isEmpty(transformer.getLongestTime()))
			{
				Common.tips(context, "longestTime不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000604, "longestTime不能为空",
						null);
			}
			else if (TextUtils.isEmpty(transformer.getUrl()))
			{
				Common.tips(context, "url不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000605, "url不能为空", null);
			}
			else if (TextUtils.isEmpty(transformer.getModuleName()))
			{
				Common.tips(context, "moduleName不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000606, "moduleName不能为空",
						null);
			}
			else if (TextUtils.isEmpty(transformer.getRequestParamVideo()))
			{
				Common.tips(context, "requestParamVideo不能为空");
				message = MessageManager.getInstance(context).buildMessageReturn(-6000607, "requestParamVideo不能为空",
						null);
			}
			else
			{
				// This runs before the permission request, so settings taken from the H5 message
				// are in place before the video screen can start.
				NetWorkRequestCompat.initFromH5Message(msg);
				// The context is cast to Activity, so this handler must be invoked with an
				// activity context or the cast throws.
				TKPermission.with((Activity) context).permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
						"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
						.request(new AbsPermissionCallback(context, ResourceUtil.getString(context, "TK_PERMISSION_DENIED_60006"))
						{
							@Override
							public void onGrant()
							{
								// The start is posted through the framework handler rather than
								// run directly inside the permission callback.
								JalvirexInitializer.getInstance().getHandler().post(new Runnable()
								{
									@Override
									public void run()
									{
										Intent intent = new Intent(context, OneWayVideoActivity.class);
										// This is the same final transformer object that passed
										// the checks above.
										intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
										context.startActivity(intent);
									}
								});
							}
						});
				// Code 1 is returned as soon as the permission request is issued, before the user
				// answers it. It means the request was accepted, not that the video finished.
				message = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
			}
		}
		return message;
	}

	/**
	 * 启动视频认证3.0
	 *
	 * @param context
	 * @param json
	 */
	private String startOneWayVideo3(final Context context, final JSONObject json)
	{
		String message = "";
		// optString returns an empty string for an absent key, so a missing field and an empty one
		// both fail the checks below.
		final String userId = json.optString("userId");
		final String userName = json.optString("userName");
		final String shortestTime = json.optString("shortestTime");
		final String longestTime = json.optString("longestTime");
		final String jsessionId = json.optString("jsessionId");
		final String url = json.optString("url");
		final String autenticationType = json.optString("autenticationType");
		String uploadType = json.optString("uploadType");
		final String strContent = json.optString("strContent");
		final String mobile_no = json.optString("mobile_no");

		// Unlike v4, these checks show no toast and all return code 0, differing only in message
		// text. They also require jsessionId and autenticationType, and run in a different order.
		if (TextUtils.isEmpty(userName))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "userName不能为空", null);
		}
		else if (TextUtils.isEmpty(shortestTime))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "shortestTime不能为空", null);
		}
		else if (TextUtils.isEmpty(userId))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "userId不能为空", null);
		}
		else if (TextUtils.isEmpty(longestTime))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "longestTime不能为空", null);
		}
		else if (TextUtils.isEmpty(jsessionId))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "jsessionId不能为空", null);
		}
		else if (TextUtils.isEmpty(url))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "url不能为空", null);
		}
		else if (TextUtils.isEmpty(autenticationType))
		{
			message = MessageManager.getInstance(context).buildMessageReturn(0, "autenticationType不能为空", null);
		}
		else
		{
			if (TextUtils.isEmpty(uploadType))
			{
				uploadType = "0";
			}
			final String finalUploadType = uploadType;
			TKPermission.with((Activity) context).permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
					"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
					.request(new AbsPermissionCallback(context, "进行视频认证")
					{
						@Override
						public void onGrant()
						{
							// Here the JSON is mapped to an IntentTransformer only inside run, so
							// parsing happens only after permission is granted.
							JalvirexInitializer.getInstance().getHandler().post(new Runnable()
							{

								@Override
								public void run()
								{
									// the v4 one-way video screen, with the page's fields by name and strContent as its tips
									IntentTransformer transformer = new Gson().fromJson(json.toString(), IntentTransformer.class);
									transformer.setVideoTips(strContent);
									Intent intent = new Intent(context, OneWayVideoActivity.class);
									intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
									context.startActivity(intent);
								}
							});
						}
					});
			// As in v4, success is reported right away, independent of the permission outcome.
			message = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
		}
		return message;
	}
}
