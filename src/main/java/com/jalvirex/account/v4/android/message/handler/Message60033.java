/*
 * Opens the ID card scanner once storage and camera permissions are granted. Gson turns the
 * content into an IntentTransformer, and imgType is its only required field. If imgType is empty,
 * the handler returns -6001402 straight away, without showing a tip and without asking for
 * permissions. Otherwise the reply is code 1, returned while the permission request is still
 * outstanding.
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
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

public class Message60033 implements IMessageHandler {

    /**
     * Module name fixed at construction and stamped onto every transformer this handler launches.
     */
    private final String mModuleName;

    public Message60033(String moduleName) {
        mModuleName = moduleName;
    }

    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        String result = "";
        JSONObject content = msg.getContent();
        final IntentTransformer transformer = new Gson().fromJson(content.toString(), IntentTransformer.class);
        if (TextUtils.isEmpty(transformer.getImgType())) {
            result = MessageManager.getInstance(context).buildMessageReturn(-6001402, "imgType不能为空", null);
            return result;
        }
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60033")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                // The scanner activity is referenced by a class name string, so it
                                // resolves only at run time and must be registered in the manifest
                                // for startActivity to succeed.
                                intent.setClassName(context,
                                        "com.jalvirex.mobile.account.idscaner.activity.TKIDScannerMainActivity");
                                // Before the transformer is attached, its upload flag becomes 0
                                // and its module name is replaced by the constructor's, overriding
                                // any moduleName sent in the content.
                                transformer.setIsAppUpload(0);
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
