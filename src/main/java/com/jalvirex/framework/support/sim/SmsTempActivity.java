/*
 * Relays the outcome of the system messaging screen to a caller. It reads the telNo, content and
 * paramExt extras, opens the messaging app through SendSmsHelper.systemSendSMS, and on the first
 * resume after a pause returns result code -199 with paramExt and content, then finishes. The
 * result only shows that the user came back; it does not say whether a message was sent.
 */
package com.jalvirex.framework.support.sim;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 发送短信并监听发送结果的中转页面：打开系统短信界面，
 * 从系统短信界面返回（onResume）时回传结果并关闭。
 */

public class SmsTempActivity extends Activity {

    private String content;
    private String paramExt;
    /**
     * Set in onPause. The onResume that follows onCreate still sees false, so the activity stays
     * open while the messaging app launches.
     */
    private boolean isOnPause = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String phoneNumber = getIntent().getStringExtra("telNo");
            content = getIntent().getStringExtra("content");
            paramExt = getIntent().getStringExtra("paramExt");

            SendSmsHelper.getInstance().systemSendSMS(phoneNumber, content);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 仅在离开过本页面（进入系统短信界面）后返回时回传结果
        if (isOnPause) {
            Intent intent = new Intent();
            intent.putExtra("paramExt", paramExt);
            intent.putExtra("content", content);
            // The caller pairs this result code -199 with request code 199 from
            // systemSendSMSForResult.
            setResult(-199, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
    }
}
