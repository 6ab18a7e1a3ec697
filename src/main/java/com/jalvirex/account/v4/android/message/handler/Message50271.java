/*
 * Asks for storage and camera permissions from the activity that received the message and, once
 * they are granted, starts CaptureActivity with the module name, title, colours and extra
 * parameters from the message. The return code 1 is built right away, before the user answers the
 * permission prompt, so it does not tell whether scanning started. AbsPermissionCallback gets the
 * context and the TK_PERMISSION_DENIED_50271 string, and onGrant is the only method overridden
 * here.
 */
package com.jalvirex.account.v4.android.message.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.thinkive.codescan.CaptureActivity;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.grand.TKPermission;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.jalvirex.framework.message.IMessageHandler;
import com.android.jalvirex.framework.message.MessageManager;
import com.jalvirex.account.v4.android.common.AbsPermissionCallback;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

/**
 * 短消息50271处理器\n
 * 二维码接口\n
 *  
 */
public class Message50271 implements IMessageHandler {
    
    /**
     * 申请权限后打开扫码界面
     */
    public String handlerMessage(final Context context, AppMessage appMessage) {
        JSONObject js = appMessage.getContent();
        // Missing keys become empty strings, and all of these values are passed on unchecked as
        // string extras.
        final String moduleName = js.optString("moduleName");   //此处moduleName是开户插件模块的
        final String title = js.optString("title");
        final String titleColor = js.optString("titleColor");
        final String statusColor = js.optString("statusColor");
        final String paramExt = js.optString("paramExt");
        String result = null;


            //动态权限申请
            TKPermission.with((Activity)context)
                    .permissions(new String[]{
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"}
                    )
                    .request(new AbsPermissionCallback(context, ResourceUtil.getString(context, "TK_PERMISSION_DENIED_50271")) {

                        // The launch is posted to the framework handler, so it runs later on that
                        // handler's thread rather than inside the permission callback.
                        @Override
                        public void onGrant() {
                            // 所有权限都已授予
                            JalvirexInitializer.getInstance().getHandler().post(new Runnable() {

                                public void run() {
                                    // No NEW_TASK flag is set here; the context was already cast
                                    // to Activity for the permission request.
                                    Intent intent = new Intent();

                                    // the framework's scan screen
                                    intent.setClass(context, CaptureActivity.class);
                                    intent.putExtra("moduleName", moduleName);
                                    intent.putExtra("title", title);
                                    intent.putExtra("titleColor", titleColor);
                                    intent.putExtra("statusColor", statusColor);
                                    intent.putExtra("paramExt", paramExt);
                                    context.startActivity(intent);
                                }
                            });
                        }
                    });

            result = MessageManager.getInstance(context).buildMessageReturn(1, null, null);

        return result;
    }
}
