/*
 * Hosts the history-account fragment. It records page entry and exit with the statistics agent,
 * adds the fragment with a new presenter, and passes the back key to the fragment first, so an
 * open edit mode closes before the screen finishes.
 */
package com.jalvirex.android.login.module.personal.accountmanager.history;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

public class HistoryAccountActivity extends SSOBaseActivity {

    private HistoryAccountFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1100());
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
        // Reuses a fragment that is already present, such as one restored after recreation, and
        // creates one only if none is found.
        mFragment = (HistoryAccountFragment) findFragment();
        if (null == mFragment) {
            mFragment = HistoryAccountFragment.newFragment();
        }
        // Must happen before the fragment's view is created, because onCreateView calls attachView
        // on this presenter.
        mFragment.setPresenter(new HistoryAccountPresenter());
        addFragment(mFragment);
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onBackPressed() {
        // Finish only when the fragment did not consume the key, which happens only outside edit
        // mode.
        if (!mFragment.backPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
    }

}
