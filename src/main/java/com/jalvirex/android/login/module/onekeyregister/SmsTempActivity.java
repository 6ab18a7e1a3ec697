/*
 * Sends a ticket by SMS through SendSmsHelper when created, then hands the intent's randomKey and
 * ticket back to its caller as a result and finishes. The hand-back happens on the first resume
 * that follows a pause.
 */
package com.jalvirex.android.login.module.onekeyregister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvirex.framework.support.sim.SendSmsHelper;

public class SmsTempActivity extends Activity {

    private String randomKey;
    private String ticket;
    private boolean isOnPause = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String recevieNumber = getIntent().getStringExtra("receiveNumber");
            ticket = getIntent().getStringExtra("ticket");
            randomKey = getIntent().getStringExtra("randomKey");
            // The SMS body is the ticket itself, with nothing added.
            String smsContent = ticket;
            SendSmsHelper.getInstance().systemSendSMS(recevieNumber, smsContent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the system SMS app: hand the ticket back to the caller
        if (isOnPause) {
            Intent intent = new Intent();
            intent.putExtra("randomKey", randomKey);
            intent.putExtra("ticket", ticket);
            // The caller has to match result code -199 to read the randomKey and ticket extras.
            setResult(-199, intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The first onResume after onCreate runs before any pause, sees this flag false and is
        // skipped; any later resume finishes the activity.
        isOnPause = true;
    }
}
