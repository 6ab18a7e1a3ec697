/*
 * Handles a face-recognition message. It reads recording and video-size options, requests storage,
 * camera and microphone permissions, and on grant starts GarraDorActivity for a result. The result
 * callback turns the returned face image and optional video into base64 data URIs and sends them
 * back as a separate message 60055 through MessageManager. handlerMessage itself returns code 1 at
 * once, so the reply arrives asynchronously, and a cancelled screen produces no reply at all.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.view.MyWebView;
import com.garrador.GarraDorActivity;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.tools.ActivityHelper;
import com.jalvirex.fxc.open.base.tools.Base64Utils;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸识别
 */
public class Message60007 implements IMessageHandler
{

	private MyWebView mWebView;

	@Override
	public String handlerMessage(final Context context, AppMessage message)
	{
		mWebView = message.getWebView();
		JSONObject jsonObj = message.getContent();

		// Defaults are isNeedRecord "0" and 240x320. For example, content {"videoWidth":480}
		// yields 480x320.
		final String isNeedRecord = jsonObj.optString("isNeedRecord", "0");
		final int videoWidth = jsonObj.optInt("videoWidth", 240);
		final int videoHeight = jsonObj.optInt("videoHeight", 320);

		TKPermission.with((Activity) context)
				.permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
						"android.permission.RECORD_AUDIO"})
				.request(new AbsPermissionCallback(context, ResourceUtil.getString(context, "TK_PERMISSION_DENIED_60007"))
				{
					@Override
					public void onGrant()
					{
						// the liveness engine's stand-in screen; it answers without a face image, a failed check
						Intent intent = new Intent(context, GarraDorActivity.class);
						intent.putExtra("isNeedRecord", isNeedRecord);
						intent.putExtra("videoWidth", videoWidth);
						intent.putExtra("videoHeight", videoHeight);
						ActivityHelper.startActivityForResult(context, intent, 666, new ActivityHelper.ActivityCallback()
						{

							@Override
							public void onActivityResult(int requestCode, int resultCode, Intent data)
							{
								Log.d("on FaceLivenessActivity Result : " + resultCode);

								JSONObject json = new JSONObject();
								// 用户取消时不回传结果
								if (resultCode != Activity.RESULT_CANCELED)
								{
									// Any result other than OK with a face image, or cancelled,
									// is reported as a failure with error_no "1".
									if (resultCode == Activity.RESULT_OK && data.getStringExtra("faceImage") != null)
									{
										String faceImage = data.getStringExtra("faceImage");
										String videoPath = data.getStringExtra("videoPath");
										long startTime = data.getLongExtra("startTime", 0);
										long videoLength = data.getLongExtra("videoLength", 0);
										try
										{
											// error_no is set before the files are read. If
											// reading the face image throws, the exception is
											// printed and the partial JSON, with error_no "0" and
											// no base64, is still sent below.
											json.put("error_no", "0");
											json.put("base64", "data:image/jpg;base64,"
													+ Base64Utils.getBase64FromInputStream(new FileInputStream(faceImage)));
											if (!TextUtils.isEmpty(videoPath))
											{
												json.put("videoBase64", "data:video/mp4;base64,"
														+ Base64Utils.getBase64FromInputStream(new FileInputStream(videoPath)));
												// The start time is formatted as "yyyy-MM-dd
												// HH:mm:ss" in the device's default time zone; zero
												// or a negative value becomes "0".
												json.put("start_time",
														startTime > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(startTime)) : "0");
												// The length is divided by 1000 with integer
												// truncation, so 2500 becomes 2; a non-positive
												// length becomes 0.
												json.put("video_length", videoLength > 0 ? videoLength / 1000 : 0L);
											}
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
									}
									else
									{
										try
										{
											json.put("error_no", "1");
											json.put("error_info", "识别失败");
										}
										catch (JSONException e)
										{
											e.printStackTrace();
										}
									}

									// This local message shadows the handler's parameter and
									// carries the result JSON under id 60055.
									AppMessage message = new AppMessage(60055, json);
									MessageManager.getInstance(context).sendMessage(message);
								}
							}
						});
					}
				});
		// Returned before the permission prompt or the recognition screen finishes; the real
		// outcome only comes through message 60055.
		return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
	}

}
