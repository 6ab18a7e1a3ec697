/*
 * Starts video recording for a module. It reads the recording settings from the message content,
 * asks for camera, microphone and storage permissions, and once they are granted posts a task that
 * opens the recording activity with every setting as an extra. Absent keys fall back to defaults,
 * so an empty content object records between 10 and 20 with a 480 by 640 frame, result type "1"
 * and the base open module name. The reply, code 1, does not wait for the permission outcome.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

public class Message60030 implements IMessageHandler {
    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        JSONObject content = msg.getContent();
        // The values are copied into final locals before the request because the anonymous
        // callback and runnable capture them. Nothing checks that shortestTime is at most
        // longestTime or that the sizes are positive, so {"shortestTime":30,"longestTime":5} is
        // passed on unchanged.
        final int shortestTime = content.optInt("shortestTime", 10);
        final int longestTime = content.optInt("longestTime", 20);
        final String readString = content.optString("readString");
        final String longReadString = content.optString("longReadString");
        final int videoWidth = content.optInt("videoWidth", 480);
        final int videoHeight = content.optInt("videoHeight", 640);
        final String resultType = content.optString("resultType", "1");

        final String moduleName = content.optString("moduleName", BaseConstant.OPEN_MODEL_NAME);
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60030")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                // The activity is named by a string, not a class literal, so the
                                // compiler does not check it; a renamed class, or one missing from
                                // the manifest, fails only when startActivity runs.
                                intent.setClassName(context,
                                        "com.jalvirex.account.v4.mobile.account.activitys.RecordVideoActivity");
                                intent.putExtra("moduleName", moduleName);
                                intent.putExtra("longestTime", longestTime);
                                intent.putExtra("shortestTime", shortestTime);
                                intent.putExtra("readString", readString);
                                intent.putExtra("longReadString", longReadString);
                                intent.putExtra("videoWidth", videoWidth);
                                intent.putExtra("videoHeight", videoHeight);
                                intent.putExtra("resultType", resultType);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
