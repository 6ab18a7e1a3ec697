/*
 * Sets the Shanghai LOF menu title and places an HLOFMainFragment in fl_container, handing it the
 * launching intent's extras unchanged as arguments.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市LOF菜单页
 */
public class HLOFMainActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_hlof);
        HLOFMainFragment fragment = new HLOFMainFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
