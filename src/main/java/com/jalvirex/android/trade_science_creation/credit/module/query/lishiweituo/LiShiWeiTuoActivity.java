/*
 * Builds the 历史委托 query screen: a TradeQueryFragment gets a LiShiWeiTuoPresenter to fetch data and
 * a LiShiWeiTuoAdapter for its rows, then a title and date selector, before putFragment places it.
 */
package com.jalvirex.android.trade_science_creation.credit.module.query.lishiweituo;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.LiShiWeiTuoBean;

/**
 * 历史委托
 */
public class LiShiWeiTuoActivity extends TradeBaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup runs only after the base onCreate has returned.
        initData();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        // This raw cast is the reason for the unchecked-warning suppression.
        TradeQueryFragment<LiShiWeiTuoBean,TradeQueryContract.IPresenter> queryFragment = (TradeQueryFragment)findFragment();
        // The found fragment is reused, and a new one is made only on null. Presenter, adapter and
        // title are set in both cases.
        if(queryFragment == null){
            queryFragment = TradeQueryFragment.newInstance();
        }
        queryFragment.setPresenter(new LiShiWeiTuoPresenter());
        queryFragment.setAdapter(new LiShiWeiTuoAdapter(this));
        queryFragment.setTitle("历史委托")
                .addDateSelector()
                .create();
        // The fragment is placed only after create() has run on it.
        putFragment(queryFragment);

    }
}
