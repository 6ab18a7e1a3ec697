/*
 * Hosts the fund-stock holdings list on a shared query fragment. onCreate runs initData, which
 * reuses the fragment from findFragment or creates one, then gives it a FundStockQueryAdapter, a
 * FundStockQueryPresenterImpl and a title. It finalises the fragment with create() and hands it to
 * putFragment. No date selector is added, and the matching presenter reads no dates from the view.
 */
package com.jalvirex.android.hksc.module.query.fund_stock;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.FundStockQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class FundStockQueryActivity extends TradeBaseActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // initData runs before initViews so the fragment is configured and placed before the view
        // step runs.
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
    }

    @Override
    protected void initData() {
        super.initData();

        // The unchecked cast assumes any fragment findFragment returns is a TradeQueryFragment,
        // and a null result falls through to newInstance.
        TradeQueryFragment<FundStockQueryBean, FundStockQueryPresenterImpl> fragment = ( TradeQueryFragment<FundStockQueryBean, FundStockQueryPresenterImpl> ) findFragment();

        if ( fragment == null ) {
            fragment = TradeQueryFragment.newInstance();
        }

        // Adapter and presenter are set whether the fragment was found or newly made, so a reused
        // fragment also gets fresh ones.
        fragment.setAdapter( new FundStockQueryAdapter( this ) );
        fragment.setPresenter( new FundStockQueryPresenterImpl() );
        fragment.setTitle( getString( R.string.hksc_fund_stock_query ) )
                .create();

        putFragment( fragment );
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
