/*
 * Short-lived Activity that opens a picker chosen by the msgId extra: 50271 opens the code scanner
 * and 50222 opens the contacts picker. It then hands any RESULT_OK Intent to the TkCallbackManager
 * listener registered under the callbackId extra, and finishes either way.
 */
package com.android.thinkive.framework.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;

import com.android.thinkive.codescan.CaptureActivity;

/**
 * description: 插件 临时需要启动的Activity
 * 可添加自定义插件的实现 只针对Framework框架模块的的需要添加
 */
public class PluginTempActivity extends Activity {

    private int mMsgId;
    private String mCallbackId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Defaults to -1 when the extra is missing, which hits the default case and launches
            // nothing.
            mMsgId = getIntent().getIntExtra("msgId", -1);
            mCallbackId = getIntent().getStringExtra("callbackId");
            // On recreation the picker is not launched again, but both extras are read again from
            // the Intent, so the pending result still reaches the right callback.
            if (savedInstanceState == null) {
                messageHandler(mMsgId);
            }
        }
    }

    private void messageHandler(int msgId) {
        switch (msgId) {
            //扫一扫
            case 50271:
                Intent it = new Intent(this, CaptureActivity.class);
                // The request code equals the msgId, but onActivityResult does not check it.
                startActivityForResult(it, 50271);
                break;
            //通讯录选择
            case 50222:
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 50222);
                break;
            default:
                break;
        }
    }


    /**
     * 调用startActivity启动Activity可统一回调到这里
     *
     * @param requestCode 发送的requestCode独立配置
     * @param resultCode  返回值
     * @param data        传递的Intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker sends no callback, yet the Activity still finishes.
        if (resultCode == RESULT_OK) {
            //把返回的数据交给注册的回调
            TkCallbackManager.getInstance().excute(mCallbackId, data, null);
        }
        finish();
    }
}
