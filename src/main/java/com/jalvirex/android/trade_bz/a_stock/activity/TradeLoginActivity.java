/*
 * Shows the trade login fragment under the navigation bar and exposes it so that code holding this
 * activity can reach the fragment.
 */
package com.jalvirex.android.trade_bz.a_stock.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.fragment.TradeLoginFragment;

/**
 * 交易登录页：intent 带 loginType（"0" 普通，"1" 两融）、clickIdBeforeLogin 和 jsonDataFormHq
 */
public class TradeLoginActivity extends AbsNavBarActivity {

    private TradeLoginFragment mLoginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginFragment = new TradeLoginFragment();
        // The fragment is added without arguments, so the intent extras are not handed to it here.
        addFragment(R.id.fl_container, mLoginFragment);
    }

    /**
     * Returns null until onCreate has run.
     */
    public TradeLoginFragment getLoginFragment() {
        return mLoginFragment;
    }
}
