/*
 * Shows the normal-account analysis screen. After the base onCreate, it sets the title and adds a
 * new AccountChartNormalFragment to fl_container; unlike the other host activities, it forwards no
 * intent extras.
 */
package com.jalvirex.android.trade_bz.a_ac.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_ac.fragment.AccountChartNormalFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 普通账户的账户分析（盈亏走势、资产、持仓）
 */
public class NormalTradeAccountActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_account_analysis);
        addFragment(R.id.fl_container, new AccountChartNormalFragment());
    }
}
