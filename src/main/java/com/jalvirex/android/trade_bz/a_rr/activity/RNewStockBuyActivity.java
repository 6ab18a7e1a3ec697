/*
 * Hosts RNewSubscribeFragment under the credit-account new-stock title, forwarding the launching
 * intent's extras to it.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RNewSubscribeFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 信用账户新股申购页
 */
public class RNewStockBuyActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_new_stock);
        RNewSubscribeFragment fragment = new RNewSubscribeFragment();
        // Arguments are set before the fragment is attached; with no extras in the intent the
        // fragment receives null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
