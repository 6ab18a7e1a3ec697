/*
 * Starts a video witness session. The handler validates four content fields in order: moduleName,
 * videoType, videoIp and videoPort. On the first missing one it shows a tip and returns -60005
 * with that field's message, requesting no permissions. With all four present, it maps the whole
 * content onto an IntentTransformer and asks for camera and microphone permissions. On grant it
 * posts a task that opens the witness activity, passing the connection settings both as separate
 * extras and inside the transformer. The immediate reply is code 1.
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
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;
import com.jalvirex.fxc.tchat.video.witness.TChatVideoWitnessCommonAct;

import org.json.JSONObject;

public class Message60034 implements IMessageHandler {

    private final String mModuleName;

    public Message60034(String moduleName) {
        mModuleName = moduleName;
    }

    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        String result = null;
        JSONObject content = msg.getContent();
        // This moduleName is only checked for presence; the intent and the transformer both
        // receive the constructor's mModuleName instead.
        String moduleName = content.optString("moduleName");
        // videoType is required but is never put on the intent as its own extra.
        final String videoType = content.optString("videoType");
        final String videoIp = content.optString("videoIp");
        // -1 marks a port that is absent or cannot be read as a number. So {"videoPort":"8080"}
        // passes as 8080, while a missing key or "abc" stops at the check below, and an explicit
        // -1 is rejected the same way.
        final int videoPort = content.optInt("videoPort", -1);
        final String loginName = content.optString("loginName");
        final String loginPwd = content.optString("loginPwd");
        // roomId has no sentinel: a missing or unreadable value becomes 0 and is passed on without
        // a check. The same goes for the credential and room strings, which default to empty.
        final int roomId = content.optInt("roomId");
        final String roomName = content.optString("roomName");
        final String roomPwd = content.optString("roomPwd");
        final String appId = content.optString("appId");
        final String showStaffInfo = content.optString("showStaffInfo");

        if (TextUtils.isEmpty(moduleName)) {
            Common.tips(context, "moduleName不能为空");
            result = MessageManager.getInstance(context)
                    .buildMessageReturn(-60005, "moduleName不能为空", null);
            return result;
        }

        if (TextUtils.isEmpty(videoType)) {
            Common.tips(context, "videoType不能为空");
            result = MessageManager.getInstance(context)
                    .buildMessageReturn(-60005, "videoType不能为空", null);
            return result;
        }

        if (TextUtils.isEmpty(videoIp)) {
            Common.tips(context, "videoIp不能为空");
            result = MessageManager.getInstance(context)
                    .buildMessageReturn(-60005, "videoIp不能为空", null);
            return result;
        }

        if (videoPort == -1) {
            Common.tips(context, "videoPort不能为空");
            result = MessageManager.getInstance(context)
                    .buildMessageReturn(-60005, "videoPort不能为空", null);
            return result;
        }

        // The transformer is built only after validation succeeds, so rejected messages never
        // reach Gson.
        final IntentTransformer transformer = new Gson().fromJson(content.toString(), IntentTransformer.class);
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60034")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // every video type goes to the v4 video witness, which reads these extras
                                Intent intent = new Intent(context, TChatVideoWitnessCommonAct.class);
                                intent.putExtra("moduleName", mModuleName);
                                intent.putExtra("videoIp", videoIp);
                                intent.putExtra("videoPort", videoPort);
                                intent.putExtra("loginName", loginName);
                                intent.putExtra("loginPwd", loginPwd);
                                intent.putExtra("roomId", roomId);
                                intent.putExtra("roomName", roomName);
                                intent.putExtra("roomPwd", roomPwd);
                                intent.putExtra("appId", appId);
                                intent.putExtra("showStaffInfo", showStaffInfo);
                                // The module name set on the transformer matches the moduleName
                                // extra, so the activity sees one value in both places.
                                transformer.setModuleName(mModuleName);
                                intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                context.startActivity(intent);
                            }
                        });

                    }
                });
        result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);
        return result;
    }
}
