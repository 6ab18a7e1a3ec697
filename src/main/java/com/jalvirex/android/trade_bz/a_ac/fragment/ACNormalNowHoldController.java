/*
 * Connects the pull-to-refresh list of AccountChartNormalNowHoldFragment to that fragment. When
 * register is given id 5, this object becomes the list's refresh listener; a pull-down then calls
 * onDownRefresh and a pull-up is ignored.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * Description：实时持仓控制器
 */

class ACNormalNowHoldController extends AbsBaseController implements PullToRefreshBase.OnRefreshListener<ListView> {

	private AccountChartNormalNowHoldFragment mFragment;

	ACNormalNowHoldController(AccountChartNormalNowHoldFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public void register(int id, View view) {
		// Any id but 5 is ignored; with 5 the view must be a PullToRefreshListView or the cast
		// throws.
		switch (id) {
			case 5:
				((PullToRefreshListView) view).setOnRefreshListener(this);
				break;
			default:
				break;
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
