/*
 * Connects the one-click subscription page to its fragment. register attaches this controller as a
 * click listener for type 7974913 or as the refresh listener for type 5, and each callback
 * forwards to one fragment method. Pull-up does nothing.
 */
package com.jalvirex.android.trade_bz.a_stock.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * 一键申购页：5 下拉刷新新股列表，7974913 一键申购按钮
 */
class TotalNewStockController extends AbsBaseController implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private final TotalNewSubscribeFragment mFragment;

    TotalNewStockController(TotalNewSubscribeFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int eventType, View view) {
        // Type 5 requires a PullToRefreshListView, or the cast throws; any other type registers
        // nothing.
        switch (eventType) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case 5:
                ((PullToRefreshListView) view).setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The view id is not checked, so any view registered under 7974913 triggers the one-click
        // subscription.
        mFragment.onClickBtnSub();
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
}
