/*
 * Checks a photo request's parameters and, if all are present and the action is a capture, asks
 * for storage and camera permissions, then opens a native photo screen. Validation runs in a fixed
 * order, so only the first missing field is reported, always with status 0. The reply to the
 * caller is built straight away. The screen opens later, on the initializer's handler, and only
 * once the permission callback grants.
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
import com.jalvirex.account.v4.mobile.account.activitys.HeadShotActivity;
import com.jalvirex.account.v4.mobile.account.activitys.IdentityPhotoActivity;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

/**
 * @desc:校验拍照参数，授权后打开本地拍照界面
 */
public class Message60002 implements IMessageHandler{
    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        // optString yields an empty string for an absent key, so a missing field and an empty one
        // fail the same check below.
        final JSONObject params = msg.getContent();
        String result = null;
        if(TextUtils.isEmpty(params.optString("uuid"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "uuid不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("userId"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "userId不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("r"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "rodam不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("imgType"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "imgType不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("funcNum"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "funcNo不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("photoType"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "phototype不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("action"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "action不能为空", null);
        }else if(TextUtils.isEmpty(params.optString("url"))){
            result = MessageManager.getInstance(context).buildMessageReturn(0, "url不能为空", null);
        }else{
            String action = params.optString("action");
            // Only the values "pai" and "phone" reach the camera; any other non-empty action gets
            // status 0.
            if (action.equals("pai") || action.equals("phone")){
                // The context is cast to Activity, so callers must pass an Activity; any other
                // Context would throw a ClassCastException here.
                TKPermission.with((Activity)context).permissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"})
                        .request(new AbsPermissionCallback(context, ResourceUtil.getString(context, "TK_PERMISSION_DENIED_60002")) {
                            @Override
                            public void onGrant() {
                                // The activity start is queued on the initializer's handler rather
                                // than run inside the callback; it reads the same params object
                                // that passed validation.
                                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // the v4 photo screens: the head shot (imgType 3) or the ID card; the upload names funcNum
                                        IntentTransformer transformer = new Gson().fromJson(params.toString(), IntentTransformer.class);
                                        // The whole request JSON is first mapped onto the
                                        // transformer by field name, then its request param is
                                        // replaced by a query string, e.g. funcNum 501 and userId
                                        // 42 give "funcNo=501&user_id=42".
                                        transformer.setRequestParam("funcNo=" + params.optString("funcNum") + "&user_id=" + params.optString("userId"));
                                        Intent takePhotoIntent = new Intent(context, "3".equals(transformer.getImgType()) ? HeadShotActivity.class : IdentityPhotoActivity.class);
                                        // The transformer is handed to the chosen screen as the
                                        // INTENT_TRANS_PARAMS extra.
                                        takePhotoIntent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                        context.startActivity(takePhotoIntent);
                                    }
                                });
                            }
                        });
                // Status 1 only means the request was accepted; it is returned before the user
                // answers the permission prompt, so a later denial does not change it.
                result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
            }else{
                result = MessageManager.getInstance(context).buildMessageReturn(0, "选择照片选项不能为空", null);
            }
        }
        return result;
    }
}
