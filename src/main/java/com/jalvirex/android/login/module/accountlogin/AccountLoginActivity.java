/*
 * Hosts the account-login screen. It records a page visit on creation, attaches an
 * AccountLoginFragment with a fresh AccountLoginPresenter, and closes the visit record on destroy.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

public class AccountLoginActivity extends SSOBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //统计账号登录
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1007());

        // initData runs first, so the fragment and its presenter exist before the other setup
        // hooks run.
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
        // A fragment returned by findFragment is reused, and only a null result leads to a new one
        // built from the intent extras. Either way a new presenter is set before the fragment is
        // added.
        AccountLoginFragment f = (AccountLoginFragment) findFragment();
        if (f == null) {
            f = AccountLoginFragment.newFragment(getIntent().getExtras());
        }
        AccountLoginPresenter presenter = new AccountLoginPresenter();
        f.setPresenter(presenter);
        addFragment(f);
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
