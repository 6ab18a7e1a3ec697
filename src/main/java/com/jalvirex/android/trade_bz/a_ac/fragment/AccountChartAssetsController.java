/*
 * Ties the pull-to-refresh scroll page of AccountChartAssetsFragment to a reload. The fragment
 * passes id 1 with its PullToRefreshScrollView through registerListener, and register installs
 * this object as the refresh listener. A pull-down then calls back into the fragment's
 * onPullDownRefresh, which requests the assets again.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.view.View;
import android.widget.ScrollView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshScrollView;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * Description：资产控制器
 */

class AccountChartAssetsController extends AbsBaseController implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    private AccountChartAssetsFragment mFragment = null;

    public AccountChartAssetsController(AccountChartAssetsFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int id, View view) {
        // Only id 1 is handled, matching the id that AccountChartAssetsFragment.setListeners
        // passes; other ids are ignored.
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
