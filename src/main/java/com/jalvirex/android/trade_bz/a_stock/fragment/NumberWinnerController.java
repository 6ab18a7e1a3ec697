/*
 * Connects the winning-lot query page's views to its fragment. register attaches this controller
 * as a click, pull-to-refresh or swipe listener depending on the event type, and each callback
 * forwards to one fragment method. Pull-up is left empty, so only pull-down triggers a reload.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.views.swipeback.SwipeBackLinearLayout;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 中签查询页：7974913 选起止日期和查询，5 下拉刷新，4 右滑返回
 */
class NumberWinnerController extends AbsBaseController implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView>, SwipeBackLinearLayout.OnSwipeListener {

    private final NumberWinningFragment mFragment;

    NumberWinnerController(NumberWinningFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        // The casts for types 5 and 4 require the caller to pass a PullToRefreshListView or a
        // SwipeBackLinearLayout; any other view throws ClassCastException. Unknown types register
        // nothing.
        switch (eventType) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 5:
                ((PullToRefreshListView) view).setOnRefreshListener(this);
                break;
            case 4:
                ((SwipeBackLinearLayout) view).setOnSwipeListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The begin-date, end-date and query views each map to their own fragment method; any
        // other id does nothing.
        if (id == R.id.lin_select_data_start) {
            mFragment.onClickBeginDate();
        } else if (id == R.id.lin_select_data_end) {
            mFragment.onClickEndDate();
        } else if (id == R.id.tv_select_data) {
            mFragment.onClickSelectDate();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mFragment.onDownRefresh();
    }

    /**
     * Left empty: pull-up loading has no effect on this page.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onSwipe() {
        mFragment.onSwipe();
    }
}
