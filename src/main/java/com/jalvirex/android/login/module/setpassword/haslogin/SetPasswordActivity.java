/*
 * Hosts the set-password screen for a user who is already logged in. On creation it records a page
 * visit, then reuses or creates the SetPasswordFragment, gives it a fresh SetPasswordPresenter and
 * adds it. On destruction it closes the page visit with visitPageFinish.
 */
package com.jalvirex.android.login.module.setpassword.haslogin;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

public class SetPasswordActivity extends SSOBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1005());
        // initData runs first, and it is the only setup method here with a body.
        initData();
        findViews();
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
        SetPasswordFragment fragment = (SetPasswordFragment) findFragment();
        if (fragment == null) {
            fragment = SetPasswordFragment.newFragment();
        }
        // A new presenter is set even on a reused fragment, and it must be in place before the
        // fragment's onCreateView calls attachView on it.
        fragment.setPresenter(new SetPasswordPresenter());
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
    }
}
