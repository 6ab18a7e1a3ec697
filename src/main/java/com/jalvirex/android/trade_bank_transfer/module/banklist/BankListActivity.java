/*
 * Hosts the bank-selection screen. It reuses a BankListFragment that findFragment already returns,
 * or else builds one from the launching intent's extras, and then puts it into the activity.
 */
package com.jalvirex.android.trade_bank_transfer.module.banklist;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

/**
 * 选择银行列表
 */
public class BankListActivity extends TradeBaseActivity {

    public static final String KEY_BANK_LIST = "bank_list";
    public static final String KEY_TRANSFER_TYPE = "transfer_type";
    public static final String KEY_SELECTED_POSITION = "seleted_position";
    /**
     * Request code callers can use to start this screen for a result; 0x111 is 273.
     */
    public static final int REQUEST_CODE_BANK_LIST = 0x111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        BankListFragment fragment = (BankListFragment) findFragment();
        if (null == fragment) {
            fragment = BankListFragment.newFragment(getIntent().getExtras());
        }
        putFragment(fragment);
    }
}
