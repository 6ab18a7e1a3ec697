/*
 * Handles input on the index time-sharing chart. register attaches this controller either as a
 * click listener or as the chart's cross-line callback, chosen by action id. A click on the index
 * chart view opens the stock detail activity at the fragment's tag number within its basic stock
 * list. Both cross-line callbacks are empty, so showing or hiding the cross line on this chart
 * sends nothing.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.jalvirex.android.quotation.taskdetails.activitys.detail.StockDetailsFragmentsActivity;
import com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.IndexTimeSharingChartFragment;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.android.view.chart.interfaces.CrossLineCallBack;
import com.jalvirex.android.view.quotationchartviews.SimpleChartView;

/**
 * 指数页面分时控制器
 */

public class IndexTimeSharingFragmentController extends ListenerControllerAdapter implements View.OnClickListener, CrossLineCallBack {

    public static final int ON_SHOW_CROSSLINE = 10066322;

    private IndexTimeSharingChartFragment mFragment;
    private Activity mActivity;


    public IndexTimeSharingFragmentController(IndexTimeSharingChartFragment fragment, Activity activity) {
        this.mFragment = fragment;
        this.mActivity = activity;
    }

    @Override
    public void register(int actionId, final View view) {
        // The ON_SHOW_CROSSLINE case casts the view to SimpleChartView, and ids that match no case
        // are ignored.
        switch (actionId) {
            // 点击事件
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_SHOW_CROSSLINE:
                ((SimpleChartView)view).setShowCrossLineCallBack(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks on any other view registered with this controller do nothing.
        if (v.getId() == R.id.fragment_index_time_sharing_chart_view) {

            Intent intent = new Intent(mActivity, StockDetailsFragmentsActivity.class);
            // The tag number serves as the index into the list sent with it as StockList.
            intent.putExtra("StockListIndex", mFragment.getTagNumber());
            intent.putParcelableArrayListExtra("StockList", mFragment.getBasicStockBeans());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
        }
    }

    @Override
    public void crossLineShowCallBack(int pointIndex) {

    }

    @Override
    public void crossLineHideCallBack() {

    }

}
