/*
 * Hosts the old-password confirmation screen: onCreate calls initData, which reuses the fragment
 * returned by findFragment or creates a new one, gives it a fresh ConfirmOldPsdPresenter and adds
 * it. The presenter must be set before addFragment, because the fragment attaches it in
 * onCreateView.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class ConfirmOldPasswordActivity extends SSOBaseActivity {
    private ConfirmOldPasswordFragment mFragment; 
    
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
        mFragment = (ConfirmOldPasswordFragment) findFragment();
        if (mFragment == null) {
            mFragment = ConfirmOldPasswordFragment.newFragment();
        }

        ConfirmOldPsdPresenter presenter = new ConfirmOldPsdPresenter();
        mFragment.setPresenter(presenter);

        addFragment(mFragment);
    }

    @Override
    protected void initViews() {

    }
}
