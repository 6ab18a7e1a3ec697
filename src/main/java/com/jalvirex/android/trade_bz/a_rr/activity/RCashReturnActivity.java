/*
 * Hosts ROrderContractFragment under the cash-repayment title; the fragment itself handles
 * choosing and repaying contracts.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.ROrderContractFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 信用账户现金还款页（可选择要偿还的合约）
 */
public class RCashReturnActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_cash_return);
        ROrderContractFragment fragment = new ROrderContractFragment();
        // The intent's extras are forwarded unchanged as arguments, before addFragment, and are
        // null when the launcher supplied none.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
