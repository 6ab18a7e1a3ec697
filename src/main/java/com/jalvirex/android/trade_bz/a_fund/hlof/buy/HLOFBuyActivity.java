/*
 * Builds the Shanghai LOF buy screen: HLOFBuyFragment.create pairs the fragment with a new
 * HLOFBuyPresenterImpl, then the caller's extras become its arguments before it is added.
 */
package com.jalvirex.android.trade_bz.a_fund.hlof.buy;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 沪市LOF申购页
 */
public class HLOFBuyActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_lof_buy);
        HLOFBuyFragment fragment = HLOFBuyFragment.create(new HLOFBuyPresenterImpl());
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
