/*
 * Handles a face-verification request from a web page: the message content is read as JSON, and
 * its "version" field picks one of two sets of checks. When the checks pass, the camera and
 * storage-write permissions are requested, and FaceVerifyActivity is started from the permission
 * callback with an IntentTransformer in its extras. Both paths return a result string at once, and
 * the screen opens later on the framework handler. A failed check returns an error code with a
 * message instead of opening anything.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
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
import com.jalvirex.account.v4.mobile.account.activitys.FaceVerifyActivity;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.NetWorkRequestCompat;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

/**
 *
 * @desc
 * 人脸识别
 */

public class Message60008 implements IMessageHandler {
    @Override
    public String handlerMessage(Context context, AppMessage appMessage){
        String message = null;

        JSONObject params = appMessage.getContent();
        // A missing version counts as "4.0", so only an exact "3.0" takes the older path; any
        // other value, such as "3.1", goes through the version 4 checks.
        String version = params.optString("version", "4.0");
        if("3.0".equals(version)) {
            message = startFaceVerify3(context, params);
        }
        else{
            Gson gson = new Gson();
            // Gson fills the transformer from the whole content by matching JSON keys to its field
            // names, so the getters below read the page's own fields; it is final so the
            // permission callback can capture it.
            final IntentTransformer transformer = gson.fromJson(params.toString(), IntentTransformer.class);
            // The six fields are checked in this order, and only the first empty one is reported,
            // each with its own negative code and a tip; a message lacking both requestParamFace
            // and url returns -6000802 only.
            if (TextUtils.isEmpty(transformer.getRequestParam())) {
                Common.tips(context, "requestParam不能为空");
                message = MessageManager.getInstance(context).buildMessageReturn(-6000801, "requestParam不能为空", null);
            } else if (TextUtils.isEmpty(transformer.getRequestParamFace())) {
                Common.tips(context, "requestParamFace不能为空");
                message = MessageManager.getInstance(context).buildMessageReturn(-6000802, "requestParamFace不能为空", null);
            } else if (TextUtils.isEmpty(transformer.getRequestParamVideo())) {
                Common.tips(context, "requestParamVideo不能为空");
                message = MessageManager.getInstance(context).buildMessageReturn(-6000803, "requestParamVideo不能为空", null);
            } else if (TextUtils.isEmpty(transformer.getRequestParamSingle())) {
                Common.tips(context, "requestParamSingle不能为空");
                message = MessageManager.getInstance(context).buildMessageReturn(-6000804, "requestParamSingle不能为空", null);
            } else if (TextUtils.isEmpty(transformer.getUrl())) {
                Common.tips(context, "url不能为空");
                message = MessageManager.getInstance(context).buildMessageReturn(-6000805, "url不能为空", null);
            } else if (TextUtils.isEmpty(transformer.getModuleName())) {
                Common.tips(context, "moduleName不能为空");
                message = MessageManager.getInstance(context).buildMessageReturn(-6000806, "moduleName不能为空", null);
            } else {
                // Reached only once all six fields are present, and called before the permission
                // request is made.
                NetWorkRequestCompat.initFromH5Message(appMessage);
                // The context must be an Activity, because it is cast here for the permission
                // request; storage-write and camera permissions are asked for together.
                TKPermission.with((Activity) context)
                        .permissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        })
                        .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,"TK_PERMISSION_DENIED_60008")) {
                            @Override
                            public void onGrant() {
                                // Starting the screen is posted to the framework handler instead
                                // of being run directly inside the callback, so it happens on a
                                // later turn of that handler's thread.
                                JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(context, FaceVerifyActivity.class);
                                        // The whole transformer travels as one extra under
                                        // INTENT_TRANS_PARAMS, so its type has to be one an Intent
                                        // can carry.
                                        intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        });
                // Success (code 1) is returned as soon as the request is made, whether or not the
                // permissions are later granted.
                message = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
            }
        }
        return message;
    }

    /**
     * Version 3.0 path: reads the fields by their older keys and checks five of them in order.
     * When the permissions are granted, it builds the transformer from the same content and
     * overwrites its requestParam. Unlike version 4, it shows no tip, and every failure uses code
     * 0.
     */
    private String startFaceVerify3(final Context context, final JSONObject params){
        String message = null;
        final String type = params.optString("photoType");
        final String source = params.optString("action");
        final String uuid = params.optString("uuid");
        final String userId = params.optString("userId");
        final String rodam = params.optString("r");
        final String md5 = params.optString("key");
        final String imgType = params.optString("imgType");
        final String url = params.optString("url");
        final String funcNo = params.optString("funcNum");
        final String jsessionId = params.optString("jsessionId");
        final String clientInfo = params.optString("clientInfo");
        final String idNo = params.optString("idNo");
        final String mobile_no = params.optString("mobile_no");
        final String compressSize = params.optString("compressSize");
        // All failures here return code 0 with a message, so the page can tell them apart by the
        // text alone.
        if (TextUtils.isEmpty(type)) {
            message = MessageManager.getInstance(context).buildMessageReturn(0, "type不能为空", null);
        } else if (TextUtils.isEmpty(source)) {
            message = MessageManager.getInstance(context).buildMessageReturn(0, "source不能为空", null);
        } else if (TextUtils.isEmpty(url)) {
            message = MessageManager.getInstance(context).buildMessageReturn(0, "url不能为空", null);
        } else if (!source.equals("pai") && !source.equals("phone")) {
            message = MessageManager.getInstance(context).buildMessageReturn(0, "pai或者phone不能为空", null);
        } else if (TextUtils.isEmpty(idNo)) {
            message = MessageManager.getInstance(context).buildMessageReturn(0, "idNo不能为空", null);
        } else {
            // 请求摄像头权限和SD卡写入权限
            TKPermission.with((Activity) context)
                    .permissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    })
                    .request(new AbsPermissionCallback(context, "进行身份认证") {
                        @Override
                        public void onGrant() {
                            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // the v4 face check screen, with the page's fields by name; the photo's upload names funcNum
                                    IntentTransformer transformer = new Gson().fromJson(params.toString(), IntentTransformer.class);
                                    // requestParam is replaced, not extended: with funcNum 501,
                                    // userId u1 and idNo 123, it becomes
                                    // "funcNo=501&user_id=u1&id_no=123", with the values inserted
                                    // as they are and no encoding.
                                    transformer.setRequestParam("funcNo=" + funcNo + "&user_id=" + userId + "&id_no=" + idNo);
                                    Intent intent = new Intent(context, FaceVerifyActivity.class);
                                    intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    });

            // As in version 4, code 1 is returned before the permission answer arrives.
            message = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        }
        return message;
    }
}
