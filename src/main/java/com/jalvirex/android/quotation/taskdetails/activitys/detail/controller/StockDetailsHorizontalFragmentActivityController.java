/*
 * Routes click events for a TKFragmentActivity. register makes this object the click listener only
 * for views passed with flag 7974913; other flags are ignored. onClick then acts on the clicked
 * view's id: cancel finishes the activity, while draw, stock name, market code and the title's
 * down icon call methods on StockDetailsHorizontalFragmentActivity.
 */
package com.jalvirex.android.quotation.taskdetails.activitys.detail.controller;

import android.view.View;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsHorizontalFragmentActivity;
import com.jalvirex.android.tk_hq_quotation.R;

public class StockDetailsHorizontalFragmentActivityController extends ListenerControllerAdapter implements View.OnClickListener{

    private TKFragmentActivity mActivity;

    public StockDetailsHorizontalFragmentActivityController(TKFragmentActivity activity){
        this.mActivity = activity;
    }

    @Override
    public void register(int flag, View view) {
        // No other case exists, so views registered with any other flag get no listener from this
        // controller.
        switch (flag){
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The draw and stock-name branches cast mActivity, so a controller built for any other
        // TKFragmentActivity throws ClassCastException on those clicks; ids not listed do nothing.
        if (v.getId() == R.id.quntation_detial_horizontal_cancel) {
            mActivity.finish();
        } else if (v.getId() == R.id.quntation_detial_horizontal_draw){
            ((StockDetailsHorizontalFragmentActivity) mActivity).changeCustomState();
        } else if (v.getId() == R.id.quntation_detial_horizontal_stock_name
                || v.getId() == R.id.quntation_detial_horizontal_stock_code_market
                || v.getId() == R.id.quntation_detial_horizontal_title_icon_down){
            ((StockDetailsHorizontalFragmentActivity) mActivity).changeStocksState();
        }
    }
}
