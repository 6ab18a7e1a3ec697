/*
 * Hosts the account relation screen. On creation it records a page visit, finds or creates the
 * relation fragment, gives it a new presenter and adds it. On destroy it closes the page visit.
 * The view lookup, listener and view setup hooks stay empty because the fragment owns every view.
 */
package com.jalvirex.android.login.module.personal.accountmanager.relation;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

/**
 * <p>
 * <p>
 * 账号关联
 */

public class RelationAccountActivity extends SSOBaseActivity {
    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        // Reuses a fragment that findFragment already returns, otherwise creates one. Either way
        // the fragment receives a fresh presenter before it is added, because its onCreateView
        // calls attachView on that presenter.
        RelationAccountFragment fragment = (RelationAccountFragment) findFragment();
        if (fragment == null) {
            fragment = RelationAccountFragment.newFragment();
        }

        //设置p层
        RelationAccountPresenter presenter = new RelationAccountPresenter();
        fragment.setPresenter(presenter);
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1010());
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
    }
}
