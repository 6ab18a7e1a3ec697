/*
 * Lets AccountChartPLTrendFragment reload when its scrollable page is pulled down. register with
 * id 1 makes this object the PullToRefreshScrollView's refresh listener, and the pull-down
 * callback forwards to the fragment's onPullDownRefresh. A pull-up does nothing.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.view.View;
import android.widget.ScrollView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshScrollView;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * Description：资产PL走势
 */

class ACPLTrendController extends AbsBaseController implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    private AccountChartPLTrendFragment mFragment;

    ACPLTrendController(AccountChartPLTrendFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int id, View view) {
        // Id 1 is the only case handled, and the view must be a PullToRefreshScrollView for the
        // cast to succeed.
        switch (id) {
            case 1:
                ((PullToRefreshScrollView) view).setOnRefreshListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
            mFragment.onPullDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {

    }
}
