/*
 * Hosts the password-change screen and passes it the old password that ConfirmOldPsdPresenter put
 * in the launching intent. initData reuses the fragment from findFragment or creates one, then
 * sets a new presenter and the old password before addFragment.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class ModifyPasswordActivity extends SSOBaseActivity {
    private ModifyPasswordFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        // The key matches the one ConfirmOldPsdPresenter writes, and the launching intent must
        // carry extras.
        String oldPsd = getIntent().getExtras().getString("page_old_password", "0");

        mFragment = (ModifyPasswordFragment) findFragment();
        if (mFragment == null) {
            mFragment = ModifyPasswordFragment.newFragment();
        }

        ModifyPasswordPresenter presenter = new ModifyPasswordPresenter();
        mFragment.setPresenter(presenter);
        mFragment.setOldPsd(oldPsd);
        addFragment(mFragment);
    }

    @Override
    protected void initViews() {

    }
}
