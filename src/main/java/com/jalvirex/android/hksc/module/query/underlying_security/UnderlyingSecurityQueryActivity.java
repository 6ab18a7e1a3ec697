/*
 * Hosts the underlying security query screen on the stock search fragment rather than the generic
 * query fragment. After super.onCreate, initData reuses the fragment from findFragment or makes
 * one with newFragment. It then gives the fragment this module's adapter and presenter, sets the
 * title, calls create and passes it to putFragment. No date selector is added, and the presenter
 * queries by stock code instead of by dates.
 */
package com.jalvirex.android.hksc.module.query.underlying_security;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.UnderlyingSecurityQueryBean;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchContract;
import com.jalvirex.android.hksc.module.order.select.HKSCStockSearchFragment;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class UnderlyingSecurityQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The unchecked cast assumes any found fragment is a stock search fragment; a new adapter
        // and presenter replace whatever it held before.
        HKSCStockSearchFragment<UnderlyingSecurityQueryBean, HKSCStockSearchContract.IPrenseter> fragment =
                (HKSCStockSearchFragment<UnderlyingSecurityQueryBean, HKSCStockSearchContract.IPrenseter>) findFragment();
        if (fragment == null) {
            fragment = HKSCStockSearchFragment.newFragment();
        }
        fragment.setAdapter(new UnderlyingSecurityQueryAdapter(this));
        fragment.setPresenter(new UnderlyingSecurityQueryPresenterImpl());
        fragment.setTitle(getString(R.string.hksc_underlying_security_query)).create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
