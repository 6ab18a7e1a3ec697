/*
 * Opens the shared RCollaterBuyOrSellFragment in sell-to-repay mode, forwarding the caller's
 * extras, such as code and market, along with the mode flag.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.os.Bundle;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterBuyOrSellFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

/**
 * 卖券还款页：附加参数 code、market 预填证券
 */
public class RSaleStockToMoneyActivity extends AbsNavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.tbz_title_r_sale_to_money);
        RCollaterBuyOrSellFragment fragment = new RCollaterBuyOrSellFragment();
        // The extras are copied rather than edited in place, so the intent keeps its original
        // contents; a new empty Bundle stands in when there are no extras, giving putInt a target.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // MODE_SALE_TO_MONEY distinguishes this screen from RCreditBuyActivity, which hosts the
        // same fragment with MODE_CREDIT_BUY. Writing it after the copy overrides any MODE the
        // caller supplied.
        args.putInt(RCollaterBuyOrSellFragment.MODE, RCollaterBuyOrSellFragment.MODE_SALE_TO_MONEY);
        fragment.setArguments(args);
        addFragment(R.id.fl_container, fragment);
    }
}
