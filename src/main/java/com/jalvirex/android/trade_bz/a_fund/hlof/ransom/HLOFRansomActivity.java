/*
 * Sets the redemption title, then creates HLOFRansomFragment through its create factory with a
 * fresh HLOFRansomPresenterImpl and places it in fl_container.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.ransom;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市LOF赎回页
 */
public class HLOFRansomActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_lof_ransom);
        HLOFRansomFragment fragment = HLOFRansomFragment.create(new HLOFRansomPresenterImpl());
        // The intent's extras are passed on unchanged as the fragment's arguments, before the
        // fragment is attached.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
