/*
 * Opens the shared RCollaterBuyOrSellFragment in credit-buy mode. The caller's extras, such as
 * code and market, are forwarded together with a mode flag.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterBuyOrSellFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 融资买入页：附加参数 code、market 预填证券
 */
public class RCreditBuyActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_credit_buy);
        RCollaterBuyOrSellFragment fragment = new RCollaterBuyOrSellFragment();
        // The extras are copied into a new Bundle instead of modified in place, so adding MODE
        // leaves the intent untouched; a fresh Bundle covers a launch with no extras, where putInt
        // would otherwise hit null.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // MODE_CREDIT_BUY sets which behaviour the shared fragment takes
        // (RSaleStockToMoneyActivity passes MODE_SALE_TO_MONEY instead), and it overwrites any
        // MODE the caller may have put in the extras.
        args.putInt(RCollaterBuyOrSellFragment.MODE, RCollaterBuyOrSellFragment.MODE_CREDIT_BUY);
        fragment.setArguments(args);
        addFragment(R.id.fl_container, fragment);
    }
}
