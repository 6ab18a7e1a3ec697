/*
 * Forwards pull-down refresh of the revocation list to RRevocationFragment.onDownRefresh, while
 * pull-up gestures are ignored.
 */
package com.jalvirex.android.trade_bz.a_rr.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.invest_base.compatible.AbsBaseController;

class RRevocationController extends AbsBaseController implements PullToRefreshBase.OnRefreshListener<ListView> {

    private RRevocationFragment mFragment;

    public RRevocationController(RRevocationFragment fragment){

        mFragment = fragment;
    }

    @Override
    public void register(int id, View view) {

        // Only id 5 is handled; the view registered under it must be a PullToRefreshListView or
        // the cast throws, and any other id is ignored.
        switch (id) {

            // 撤单列表下拉刷新
            case 5:

                ((PullToRefreshListView) view).setOnRefreshListener(this);

                break;

            default:

                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mFragment.onDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
