/*
 * Shows the account-switch dialog and has no views of its own. The activity finishes as soon as
 * the dialog is dismissed.
 */
package com.jalvirex.android.login.module.accountswitch;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

/**
 * 切换账号页面
 */
public class AccountSwitchActivity extends SSOBaseActivity{
    private static final String TAG = "accountSwitch";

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
        // Looking the dialog up by tag first means a recreated activity reuses a dialog the
        // fragment manager already holds, instead of showing a second one.
        AccountSwitchDialogFragment accountSwitchDialogFragment =
                (AccountSwitchDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        if (accountSwitchDialogFragment == null) {
            accountSwitchDialogFragment = new AccountSwitchDialogFragment();
            accountSwitchDialogFragment.show(getSupportFragmentManager().beginTransaction(), TAG);
        }
        // The listener is attached on both paths, so a dialog found by tag also ends this activity
        // when it is dismissed.
        accountSwitchDialogFragment.setOnDismissListener(new AccountSwitchDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }
}
