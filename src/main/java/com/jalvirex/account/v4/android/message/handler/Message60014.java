/*
 * Handles one page message that opens the ID card scanner. After the JSON is mapped onto an
 * IntentTransformer, only imgType is required. A missing moduleName falls back to
 * BaseConstant.OPEN_MODEL_NAME, and isAppUpload is forced to 0. Storage-write and camera access
 * are requested. On grant, a posted Runnable starts the scanner activity, which is named by a
 * string, with the transformer. The handler returns 1 once the request is made.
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

/**
 * 身份证扫描识别：检查参数，授权后打开扫描界面；识别结果以60050回传给页面所在模块。
 */
public class Message60014 implements IMessageHandler {

    @Override
    public String handlerMessage(final Context context, AppMessage msg) {
        JSONObject content = msg.getContent();
        final IntentTransformer transformer = new Gson().fromJson(content.toString(), IntentTransformer.class);
        if (TextUtils.isEmpty(transformer.getImgType())) {
            // Unlike the other handlers' checks, this one shows no toast and uses the code
            // -6001402.
            return MessageManager.getInstance(context).buildMessageReturn(-6001402, "imgType不能为空", null);
        }
        if (TextUtils.isEmpty(transformer.getModuleName())) {
            transformer.setModuleName(BaseConstant.OPEN_MODEL_NAME);
        }
        // This is set after the checks, so any value the page sent is replaced by 0 on every
        // accepted call.
        transformer.setIsAppUpload(0);
        TKPermission.with((Activity) context)
                .permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context,
                        "TK_PERMISSION_DENIED_60014")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                // The target is named by a string, so no class reference is needed
                                // here. An activity with exactly this name must be declared in the
                                // manifest, or startActivity fails.
                                intent.setClassName(context,
                                        "com.jalvirex.mobile.account.idscaner.activity.TKIDScannerMainActivity");
                                intent.putExtra(BaseConstant.INTENT_TRANS_PARAMS, transformer);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
