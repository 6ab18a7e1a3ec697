/*
 * Shows the credit-account query menu by adding a directly built RSelectFragment to fl_container
 * under the query title.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RSelectFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 信用账户查询菜单页
 */
public class RQueryActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_query);
        RSelectFragment fragment = new RSelectFragment();
        // The intent's extras are forwarded as arguments unchanged, and are null when the launcher
        // supplied none.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
