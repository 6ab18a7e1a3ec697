/*
 * Pre-fills the inherited set-password screen with the mobile number held by the login manager,
 * and answers true from unModifyPhone. The number is written into the intent extras before
 * super.onCreate runs, so the parent reads it as if the caller had passed it.
 */
package com.jalvirex.android.login.module.personal.setpassword;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.login.module.setpassword.withoutlogin.SetPasswordWithoutLoginActivity;
import com.jalvirex.android.loginlib.TKLoginManager;

public class PersonalSetPasswordActivity extends SetPasswordWithoutLoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String phoneNum = TKLoginManager.getInstance().getCornerstoneInfo().getMobile();
        Bundle bundle = getIntent().getExtras();

        if ( bundle == null ) {
            bundle = new Bundle();
        }

        // Only an 11-character number is injected. An empty value, or for example a 10-character
        // one, leaves the extras as they were.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
            bundle.putString("phone_num", phoneNum);
            getIntent().putExtras(bundle);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean unModifyPhone() {
        return true;
    }

}
