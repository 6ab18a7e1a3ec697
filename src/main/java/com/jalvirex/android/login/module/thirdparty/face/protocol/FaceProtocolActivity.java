/*
 * Hosts the face-login agreement screen. It reads the account values and the login mode from the
 * launching intent and passes them to a FaceProtocolFragment. It reuses any fragment that
 * findFragment returns, so a recreated activity does not build a second copy.
 */
package com.jalvirex.android.login.module.thirdparty.face.protocol;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class FaceProtocolActivity extends SSOBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        String acctValue = getIntent().getStringExtra("acct_value");
        String acctType = getIntent().getStringExtra("acct_type");
        String accountType = getIntent().getStringExtra("accountType");
        // The login mode defaults to 0 when the intent carries no such extra.
        int faceLoginType = getIntent().getIntExtra("face_login_type", 0);

        FaceProtocolFragment faceProtocolFragment = (FaceProtocolFragment) findFragment();
        if (faceProtocolFragment == null) {
            // createFragment stores accountType under the key "account_type", so later screens
            // read that key rather than "accountType".
            faceProtocolFragment = FaceProtocolFragment.createFragment(accountType, acctType, acctValue, faceLoginType);
        }
        addFragment(faceProtocolFragment);
    }

    @Override
    protected void initViews() {
    }
}
