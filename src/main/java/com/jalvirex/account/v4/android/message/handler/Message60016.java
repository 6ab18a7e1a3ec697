/*
 * Opens a bank-card scanning screen, named by class string, once the camera and storage-write
 * permissions are granted. The launch passes the module name given at construction plus the page's
 * isAlbum and isTake flags. Code 1 is returned at once, before the permission answer arrives.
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
import com.jalvirex.fxc.open.base.tools.ResourceUtil;

import org.json.JSONObject;

public class Message60016 implements IMessageHandler {
    /**
     * Set once by the constructor and put into every launch intent as "moduleName", so one handler
     * instance always reports the same module.
     */
    private String mModuleName;
    public Message60016(String moduleName) {
        mModuleName = moduleName;
    }
    @Override
    public String handlerMessage(final Context context, AppMessage appMessage){
        JSONObject jsonObject = appMessage.getContent();
        // Both flags default to "0" when absent and are passed on as strings without any check.
        final String isAlbum = jsonObject.optString("isAlbum", "0");
        final String isTake = jsonObject.optString("isTake", "0");
        // 请求摄像头权限和SD卡写入权限
        TKPermission.with((Activity) context)
                .permissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                })
                .request(new AbsPermissionCallback(context, ResourceUtil.getString(context, "TK_PERMISSION_DENIED_60016")) {
                    @Override
                    public void onGrant() {
                        JalvirexInitializer.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                // Because the activity is named by string, this compiles without
                                // that class; if no such activity is declared, startActivity
                                // throws at run time.
                                intent.setClassName(context, "com.jalvirex.mobile.account.idscaner.activity.TKBankScannerMainActivity");
                                intent.putExtra("moduleName", mModuleName);
                                intent.putExtra("isAlbum", isAlbum);
                                intent.putExtra("isTake", isTake);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
        return MessageManager.getInstance(context).buildMessageReturn(1, null, null);
    }
}
