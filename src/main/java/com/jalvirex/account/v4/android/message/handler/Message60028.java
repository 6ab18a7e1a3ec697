/*
 * Opens the face photo screen for the module name given at construction, after asking for storage
 * and camera permissions. The message content is never read. The reply, code 1, is built as soon
 * as the permission request is issued, so the caller gets success whether or not the permissions
 * are later granted and the screen opens.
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
import com.jalvirex.account.v4.mobile.account.activitys.FacePhotoActivity;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

public class Message60028 implements IMessageHandler {

    private String mModuleName;

    public Message60028(String moduleName) {
        mModuleName = moduleName;
    }

    @Override
    public String handlerMessage(final Context context, final AppMessage msg) {

        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60028")) {
                    @Override
                    public void onGrant() {
                        // The activity start is posted to the initializer's handler rather than
                        // run inside the permission callback, so it runs as a separate queued task
                        // after onGrant returns.
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, FacePhotoActivity.class);
                                intent.putExtra("moduleName", mModuleName);
                                context.startActivity(intent);
                            }
                        });
                    }
                });

        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
