/*
 * Hosts the account check screen. On creation it reuses the fragment the base activity finds, or
 * makes a new one, then gives it a fresh AccountCheckPresenter and adds it.
 */
package com.jalvirex.android.login.module.personal.accountmanager.accountcheck;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class AccountCheckActivity extends SSOBaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void findViews()
    {

    }

    @Override
    protected void setListeners()
    {

    }

    @Override
    protected void initData()
    {
        AccountCheckFragment fragment = (AccountCheckFragment) findFragment();
        if (fragment == null)
        {
            fragment = AccountCheckFragment.newFragment();
        }
        // Runs on both paths, so a reused fragment also gets a new presenter.
        fragment.setPresenter(new AccountCheckPresenter());
        addFragment(fragment);
    }

    @Override
    protected void initViews()
    {

    }
}
