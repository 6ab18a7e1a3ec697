/*
 * Hosts the buy screen: it hides the activity's own title bar and places a GzBuyFragment, built
 * from the launching intent, into fl_container.
 */
package com.jalvirex.android.trade_bz.gz.buy;

import android.os.Bundle;
import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

public class GzBuyActivity extends AbsNavBarActivity{

    private GzBuyFragment mFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisible(View.GONE);
        initData();
    }
    @Override
    protected void initData() {
        // The caller must supply the string extras "name", "code", "market" and "date"; any
        // missing one reaches GzBuyFragment.getInstance as null.
        String name = getIntent().getStringExtra("name");
        String stockCode = getIntent().getStringExtra("code");
        String stockMarket = getIntent().getStringExtra("market");
        String date = getIntent().getStringExtra("date");
        mFragment = GzBuyFragment.getInstance(name,stockCode,stockMarket,date);
        addFragment(R.id.fl_container,mFragment);
    }

}
