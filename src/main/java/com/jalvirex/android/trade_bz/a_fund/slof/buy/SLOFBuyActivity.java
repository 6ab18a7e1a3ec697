/*
 * Builds the purchase screen by pairing SLOFBuyFragment with a new SLOFBuyPresenterImpl through
 * the fragment's create factory, under the LOF buy title.
 */
package com.jalvirex.android.trade_bz.a_fund.slof.buy;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 深市LOF申购页
 */
public class SLOFBuyActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_lof_buy);
        SLOFBuyFragment fragment = SLOFBuyFragment.create(new SLOFBuyPresenterImpl());
        // Arguments are set before addFragment attaches the fragment, so the fragment sees them as
        // soon as it starts.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
