/*
 * Passes events from the history-hold screen to AccountChartHistoryHoldFragment. register makes
 * this object the pull-to-refresh listener for id 5 or a click listener for id 7974913, and
 * onClick then tells the clicked views apart by resource id. A pull-down calls onDownRefresh; a
 * pull-up does nothing.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.android.trade_bz.R;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * Description：历史持仓控制器
 */

class AccountChartHistoryHoldController extends AbsBaseController implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener<ListView> {

    private final AccountChartHistoryHoldFragment mFragment;

    AccountChartHistoryHoldController(AccountChartHistoryHoldFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void register(int id, View view) {
        // The registration id only chooses which listener to attach; clicks are later dispatched
        // by the view's own resource id.
        switch (id) {
            case 5:
                ((PullToRefreshListView) view).setOnRefreshListener(this);
                break;
            case 7974913:
                view.setOnClickListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start-date, end-date and select-date views lead to a fragment call; a click on
        // any other registered view does nothing.
        int resId = v.getId();
        if (resId == R.id.lin_select_data_start) {
            mFragment.onClickBeginDate();
        } else if (resId == R.id.lin_select_data_end) {
            mFragment.onClickEndDate();
        } else if (resId == R.id.tv_select_data) {
            mFragment.onClickSelectDate();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            mFragment.onDownRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

    }
}
