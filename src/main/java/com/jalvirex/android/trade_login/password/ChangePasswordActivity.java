/*
 * Shows the change-password screen by putting a ChangePasswordFragment into this activity. Each
 * time initData runs, it connects that fragment to a newly created ChangePasswordPresenter.
 */
package com.jalvirex.android.trade_login.password;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 修改密码
 */
@Route(path = "/trade_login/changepassword")
public class ChangePasswordActivity extends TradeBaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override protected void initData() {
        super.initData();
        // Reuses the fragment that findFragment returns when there is one; otherwise a new one is
        // built from the intent extras.
        ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) findFragment();
        if (changePasswordFragment == null) {
            changePasswordFragment = ChangePasswordFragment.newFragment(getIntent().getExtras());
        }
        ChangePasswordPresenter presenter = new ChangePasswordPresenter();
        // The presenter must be set before the fragment creates its view, because view creation
        // attaches the fragment to it straight away.
        changePasswordFragment.setPresenter(presenter);
        putFragment(changePasswordFragment);
    }

}
