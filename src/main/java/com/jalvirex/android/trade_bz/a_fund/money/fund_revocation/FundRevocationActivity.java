/*
 * Hosts FundRevocationFragment under the shared revocation title, passing the launching intent's
 * extras straight through.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_revocation;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 货币基金撤单页
 */
public class FundRevocationActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_revocation);
        FundRevocationFragment fragment = new FundRevocationFragment();
        // Arguments are attached before addFragment; a launch without extras leaves the fragment's
        // arguments null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
