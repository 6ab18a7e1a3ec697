/*
 * Opens a single TradeQueryFragment for the undelivered-detail query, with a date selector and a
 * title. It reuses a fragment found on recreation and attaches a new adapter and presenter.
 */
package com.jalvirex.android.hksc.module.query.non_delivery_detail;

import android.os.Bundle;

import com.jalvirex.android.R;
import com.jalvirex.android.hksc.data.bean.NonDeliveryDetailQueryBean;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;

public class NonDeliveryDetailQueryActivity extends TradeBaseActivity {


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
        // Uses the fragment findFragment returns when there is one, and creates a new one only
        // when it is null.
        TradeQueryFragment<NonDeliveryDetailQueryBean, NonDeliveryDetailQueryPresenterImpl> fragment = (TradeQueryFragment<NonDeliveryDetailQueryBean, NonDeliveryDetailQueryPresenterImpl>) findFragment();
        if (null == fragment) {
            fragment = TradeQueryFragment.newInstance();
        }
        fragment.setAdapter(new NonDeliveryDetailQueryAdapter(this));
        fragment.setPresenter(new NonDeliveryDetailQueryPresenterImpl());
        // The date selector supplies the begin and end dates that the presenter reads through
        // getBeginDate and getEndDate.
        fragment.addDateSelector().setTitle(getString(R.string.hksc_non_delivery_detail_query)).create();
        putFragment(fragment);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }
}
