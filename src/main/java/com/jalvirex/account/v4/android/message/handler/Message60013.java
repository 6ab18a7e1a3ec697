/*
 * Handles one page message that opens the ID card photo screen. The message JSON is mapped onto an
 * IntentTransformer with Gson. imgType and then moduleName must be non-empty; each gap is shown as
 * a toast and returned as -60013. Storage-write and camera access are then requested. On grant, a
 * Runnable posted to the framework handler starts IdentityPhotoActivity with the transformer as
 * its only extra. The handler returns 1 once the request is made.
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
import com.jalvirex.account.v4.mobile.account.activitys.IdentityPhotoActivity;
import com.jalvirex.fxc.open.base.IntentTransformer;
import com.jalvirex.fxc.open.base.common.BaseConstant;
import com.jalvirex.fxc.open.base.common.Common;
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

/**
 * 身份证拍照：检查参数，授权后打开拍照界面；照片经服务端识别后以60050回传给页面。
 */
public class Message60013 implements IMessageHandler {

    /**
     * The context is cast to Activity for the permission request, so it must be one.
     */
    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        JSONObject content = msg.getContent();
        final IntentTransformer transformer = new Gson().fromJson(content.toString(), IntentTransformer.class);
        // imgType is checked before moduleName, so a message lacking both reports only imgType.
        if (TextUtils.isEmpty(transformer.getImgType())) {
            Common.tips(context, "imgType不能为空");
            return MessageManager.getInstance(context).buildMessageReturn(-60013, "imgType不能为空", null);
        }
        if (TextUtils.isEmpty(transformer.getModuleName())) {
            Common.tips(context, "moduleName不能为空");
            return MessageManager.getInstance(context).buildMessageReturn(-60013, "moduleName不能为空", null);
        }
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60013")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the video witness handler, only the transformer is passed
                                // on, so any message keys that IntentTransformer does not map are
                                // not forwarded.
                                Intent intent = new Intent();
                                intent.setClass(context, IdentityPhotoActivity.class);
                                intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
        // The grant path lives in the callback, so this 1 does not say that the photo screen
        // opened.
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
