/*
 * Shows the Shenzhen LOF menu by adding a directly built SLOFMainFragment to fl_container under
 * the slof title.
 */
package com.jalvirex.android.trade_bz.a_fund.slof;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 深市LOF菜单页
 */
public class SLOFMainActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_slof);
        SLOFMainFragment fragment = new SLOFMainFragment();
        // The launching intent's extras pass unchanged into the fragment's arguments; with no
        // extras the fragment gets null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
