/*
 * Hosts the hold-selection fragment. onCreate sets the title and passes the intent's extras on as
 * the fragment's arguments, so whatever the caller sent reaches ChooseMyHoldFragment.
 */
package com.jalvirex.android.trade_bz.a_fund.choose_my_hold;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 选择持仓页：选中的持仓以 ChooseMyHoldFragment.MY_HOLD_BEAN 返回给调用页
 */
public class ChooseMyHoldActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_choose_my_hold);
        ChooseMyHoldFragment fragment = new ChooseMyHoldFragment();
        // Extras go through unchanged; if the caller passed none, the fragment gets null
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
