/*
 * Hosts the account-selection screen. On creation it reuses a fragment already registered under
 * this class's simple name, or builds one from the launching intent's extras, and then registers
 * it. The public keys are shared with the fragment and with callers, which use them to pass
 * accounts in and to read the chosen account back.
 */
package com.jalvirex.android.trade_cash_sweep.module.selectpage;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class SelectAccpuntActivity extends TradeBaseActivity
{
    private static final String TAG = SelectAccpuntActivity.class.getSimpleName();
    public static final String SELECT_ACCOUNT_DATA = "select_account_data";
    public static final String PAGE_TYPE = "page_type";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String REQUEST_CODE_BANK_SELECT_BEAN = "select_bean";
    public static final int REQUEST_CODE_BANK_SELECT_LIST = 0x111;
    /**
     * 当前account
     */
    public static final String PAGE_ACCOUNT = "page_account";

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData is called here directly, so the fragment is in place as soon as the activity is
        // created.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        // Looking the fragment up by tag first avoids adding a second copy when one is already
        // registered under the same tag.
        SelectAccpuntFragment fragment = (SelectAccpuntFragment) findFragment(TAG);
        if (fragment == null) {
            fragment = SelectAccpuntFragment.newFragment(getIntent().getExtras());
        }
        putFragment(TAG, fragment);
    }
}
