/*
 * Delivery order query screen. It uses the same find-or-create fragment setup as the other query
 * screens. The fragment also gets a date selector, whose begin and end dates its presenter reads
 * when it queries.
 */
package com.jalvirex.android.hksc.module.query.delivery_order;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.DeliveryOrderQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class DeliveryOrderQueryActivity extends TradeBaseActivity {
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

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        super.initData();
        TradeQueryFragment<DeliveryOrderQueryBean,DeliveryOrderQueryPresenterImpl> fragment = (TradeQueryFragment) findFragment();
        if(fragment == null){
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new DeliveryOrderQueryAdapter(this));
        fragment.setPresenter(new DeliveryOrderQueryPresenterImpl());
        // addDateSelector is chained before setTitle and create. Only this screen adds one, and
        // only this presenter reads getBeginDate and getEndDate from the view.
        fragment.addDateSelector().setTitle(getString(R.string.hksc_delivery_order_query))
                .create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
