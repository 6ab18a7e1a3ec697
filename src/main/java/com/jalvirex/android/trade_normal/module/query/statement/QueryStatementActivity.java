/*
 * Hosts the historical trade query screen. It builds a date-range list fragment for DeliveryBean
 * rows, titled from a string resource, gives it the statement presenter and adapter, and installs
 * it with putFragment.
 */
package com.jalvirex.android.trade_normal.module.query.statement;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeListDateSelectFragment;
import com.jalvirex.android.trade_normal.data.bean.DeliveryBean;

/**
 * describe:历史成交查询
 */

public class QueryStatementActivity extends TradeBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews and then initData are called here, after super.onCreate, so the fragment is
        // built only once the base activity setup has run.
        findViews();
        initData();
    }

    @Override
    protected void findViews() {
        super.findViews();
    }

    @Override
    protected void initData() {
        super.initData();
        TradeListDateSelectFragment<DeliveryBean> fragment=TradeListDateSelectFragment.getInstance(DeliveryBean.class,
                getResources().getString(R.string.tn_query_delivery_title_text));
        // The presenter and adapter are attached before the fragment is passed to putFragment.
        fragment.setPresenter(new QueryStatementPresenter());
        fragment.setAdapter(new QueryStatementAdapter(this));
        putFragment(fragment);
    }
}
