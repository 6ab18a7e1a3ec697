/*
 * Hosts LoginExceptionFragment and wires it to a new LoginExceptionPresenter; all setup happens in
 * initData, and the other hooks are empty.
 */
package com.jalvirex.android.login.module.loginexception;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class LoginExceptionActivity extends SSOBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // A fragment returned by findFragment is reused; otherwise one is built from the launch
        // intent's extras. The presenter must be set before addFragment, because the fragment
        // attaches to it in onCreateView.
        LoginExceptionFragment fragment = (LoginExceptionFragment) findFragment();
        if (fragment == null) {
            fragment = LoginExceptionFragment.newFragment(getIntent().getExtras());
        }

        LoginExceptionPresenter presenter = new LoginExceptionPresenter();
        fragment.setPresenter(presenter);
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }
}
