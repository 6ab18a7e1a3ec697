/*
 * Shows the money-fund same-day orders screen by adding a directly built FundTodayEntrustFragment
 * to fl_container under the today-entrust title.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 货币基金当日委托页
 */
public class FundTodayEntrustActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_today_entrust);
        FundTodayEntrustFragment fragment = new FundTodayEntrustFragment();
        // Whatever extras the launcher supplied become the fragment's arguments, and they are null
        // when there are none.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
