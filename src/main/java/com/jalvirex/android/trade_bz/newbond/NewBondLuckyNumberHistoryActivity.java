/*
 * Hosts a NewBondLuckyNumberFragment in fl_container under the winning-history title. The
 * launching intent's extras become the fragment's arguments, so an account_type extra reaches the
 * fragment.
 */
package com.jalvirex.android.trade_bz.newbond;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;
import com.jalvirex.android.trade_bz.newbond.fragment.NewBondLuckyNumberFragment;

/**
 * 新债中签历史页
 */
public class NewBondLuckyNumberHistoryActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_new_bond_lucky_history);
        NewBondLuckyNumberFragment fragment = new NewBondLuckyNumberFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
