/*
 * Handles clicks on the account-info screen after BaseController.register wires a view to this
 * listener. A duplicate-click check guards every click, and a clicked view leads to one of three
 * things: going back, sending a module message to the "sso" module to change the password, or
 * asking for camera and storage permissions before opening an image picker for a new head picture.
 * The picked image comes back to AccountInforActivity under request code 1110.
 */
package com.jalvirex.investdtzq.controllers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.thinkive.viewlibrary.imageselector.MultiImageSelectorActivity;
import com.jalvirex.framework.support.grand.IPermissionCallback;
import com.jalvirex.framework.support.grand.TKPermission;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.base.BaseController;
import com.jalvirex.investdtzq.ui.activitys.logins.AccountInforActivity;
import com.jalvirex.investdtzq.utils.ClickCheckUtils;

import java.util.List;

import org.json.JSONObject;

public class AccountInforController extends BaseController implements View.OnClickListener {

    /**
     * The constructor casts its Context to AccountInforActivity. Passing any other Context throws
     * ClassCastException at construction.
     */
    private AccountInforActivity mContext;

    public AccountInforController(Context context) {
        super();
        mContext = (AccountInforActivity) context;
    }

    @Override
    public void register(int code, View view) {

        // Only code 7974913 attaches the click listener; any other code leaves the view unwired
        // without error.
        switch (code) {
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Every branch runs only when ClickCheckUtils.isSingleClick() returns true; otherwise the
        // click is dropped silently.
        if (ClickCheckUtils.isSingleClick()) {
            if (id == R.id.back) {
                mContext.onBackPressed();
            } else if (id == R.id.ll_activity_account_infor_change_password) {
                // The message goes from "sso" to "sso" with action 4 and message number "914". Its
                // parameter is an empty JSON object, serialized as "{}".
                ModuleMessage msg = new ModuleMessage();
                msg.setAction(4);
                msg.setFromModule("sso");
                msg.setToModule("sso");
                msg.setMsgNo("914");
                JSONObject jb = new JSONObject();
                msg.setParam(jb.toString());
                ModuleManager.getInstance().sendModuleMessage(msg);

            } else if (id == R.id.ll_activity_account_infor_change_head_view) {
                String permissions[] = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
                // Permissions are requested against the framework's current activity rather than
                // mContext, so that activity must be in front when the click happens.
                TKPermission.with(JalvirexInitializer.getInstance().getCurActivity()).permissions(permissions).callback(new IPermissionCallback() {
                    @Override
                    public void onGrant() {
                        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
                        intent.putExtra("serverAddr", "");
                        intent.putExtra("fileName", "image_id");
                        // 1110 is the request code AccountInforActivity must match in its result
                        // handling to receive the chosen image.
                        mContext.startActivityForResult(intent, 1110);
                    }

                    @Override
                    public void onDenied(List<String> list) {
                        // On denial the only effect is a toast; needShowRationale below does
                        // nothing, so no explanation is shown before a repeat request.
                        Toast.makeText(JalvirexInitializer.getInstance().getCurActivity(), "请授予相机权限，否则上传图片功能无法正常！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void needShowRationale(List<String> list) {

                    }
                }).request();
            }
        }

    }
}
