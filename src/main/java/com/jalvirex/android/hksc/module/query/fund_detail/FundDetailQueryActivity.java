/*
 * Hosts the generic query fragment configured for fund-detail records. The setup order in onCreate
 * matches the exchange-rate screen, with one addition: a date selector, whose begin and end dates
 * the presenter sends with each query. initData reuses the fragment from findFragment or creates
 * one. It then attaches the adapter and presenter, calls create, and hands the fragment to
 * putFragment.
 */
package com.jalvirex.android.hksc.module.query.fund_detail;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.FundDetailQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class FundDetailQueryActivity extends TradeBaseActivity{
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
        TradeQueryFragment<FundDetailQueryBean,FundDetailQueryPresenterImpl> tradeQueryFragment = (TradeQueryFragment) findFragment();
        if (tradeQueryFragment == null) {
            tradeQueryFragment = TradeQueryFragment.newInstance();
        }
        tradeQueryFragment.setAdapter(new FundDetailQueryAdapter(this));
        tradeQueryFragment.setPresenter(new FundDetailQueryPresenterImpl());
        // addDateSelector is chained before setTitle and create.
        // FundDetailQueryPresenterImpl.query calls getBeginDate and getEndDate on the view and
        // passes them to queryFundDetail.
        tradeQueryFragment.addDateSelector().setTitle(getString(R.string.hksc_fund_detail_query)).create();
        putFragment(tradeQueryFragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
