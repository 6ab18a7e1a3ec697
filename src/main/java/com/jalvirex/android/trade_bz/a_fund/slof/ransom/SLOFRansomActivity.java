/*
 * Builds the Shenzhen LOF redemption screen from SLOFRansomFragment and a new
 * SLOFRansomPresenterImpl, reusing the same title resource as the Shanghai redemption page.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.ransom;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 深市LOF赎回页
 */
public class SLOFRansomActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_lof_ransom);
        SLOFRansomFragment fragment = SLOFRansomFragment.create(new SLOFRansomPresenterImpl());
        // The caller's extras are forwarded unchanged as arguments; a launch with no extras leaves
        // them null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
