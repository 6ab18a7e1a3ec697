/*
 * Shows the money-fund redemption screen by adding a directly constructed FundMoneyRansomFragment
 * to fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_money_ransom;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 货币基金赎回页
 */
public class FundMoneyRansomActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_fund_money_ransom);
        FundMoneyRansomFragment fragment = new FundMoneyRansomFragment();
        // The intent's extras are handed over as arguments unchanged; with no extras the fragment
        // receives null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
