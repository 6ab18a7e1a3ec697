/*
 * Hosts RQueryUserMoneyDetailFragment under the query-detail title, so that fragment always runs
 * inside this activity type.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RQueryUserMoneyDetailFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 信用账户资金与持仓页；RQueryUserMoneyDetailFragment 要求宿主是本类
 */
public class RQueryDetailActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_query_detail);
        RQueryUserMoneyDetailFragment fragment = new RQueryUserMoneyDetailFragment();
        // The caller's extras pass straight through as arguments before addFragment; a launch with
        // no extras leaves them null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
