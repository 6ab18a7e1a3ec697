/*
 * Builds the order-cancel screen by wiring HLofRevocationFragment to a new
 * HLofRevocationPresenterImpl through the fragment's create factory.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.revocation;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市LOF撤单页
 */
public class HLofRevocationActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_revocation);
        HLofRevocationFragment fragment = HLofRevocationFragment.create(new HLofRevocationPresenterImpl());
        // The caller's extras become the fragment's arguments, so whatever the launcher put in the
        // intent reaches the fragment unchanged.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
