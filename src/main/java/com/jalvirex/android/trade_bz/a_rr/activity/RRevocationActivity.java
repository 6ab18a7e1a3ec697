/*
 * Shows the credit-account cancel screen by adding a directly built RRevocationFragment to
 * fl_container, using the same revocation title as the fund screens.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RRevocationFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 信用账户撤单页
 */
public class RRevocationActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_revocation);
        RRevocationFragment fragment = new RRevocationFragment();
        // Extras from the intent are forwarded unchanged as arguments; without extras the fragment
        // gets null.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.fl_container, fragment);
    }
}
