/*
 * Hosts the fund purchase screen: it passes its launch extras as arguments to a
 * FundMoneyBuyFragment placed in the container, and picks the screen title from the MONEY_TYPE
 * extra.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_money_buy;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

public class FundMoneyBuyActivity extends AbsNavBarActivity {
    /**
     * Extra key also read by the fragment; only "1" and "2" change the title, and any other value
     * keeps the base activity's default.
     */
    public static final String MONEY_TYPE = "money_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initViews() {
        FundMoneyBuyFragment fundMoneyBuyFragment = new FundMoneyBuyFragment();
        Bundle extras = getIntent().getExtras();
        // Without extras no fragment is added at all, so the screen shows only what the base
        // activity provides.
        if (extras != null) {
            fundMoneyBuyFragment.setArguments(extras);
            addFragment(R.id.fl_container, fundMoneyBuyFragment);
            String money_type = extras.getString(MONEY_TYPE);
            if ("1".equals(money_type)) {
                setTitleText(R.string.money_fund_buy);
            } else if ("2".equals(money_type)) {
                setTitleText(R.string.money_fund_subscription);
            }
        }
    }
}
