/*
 * Shows the money-fund menu by placing a plain FundMoneyMainFragment, which takes no presenter, in
 * fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.money;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 场内货币基金菜单页
 */
public class FundMoneyMainActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_fund_money);
        FundMoneyMainFragment fragment = new FundMoneyMainFragment();
        // The launching intent's extras are forwarded as arguments; a launch without extras gives
        // the fragment null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
