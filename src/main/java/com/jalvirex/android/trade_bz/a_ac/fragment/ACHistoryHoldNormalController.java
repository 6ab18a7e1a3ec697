/*
 * Routes events from the history-hold screen's widgets to AccountChartHistoryHoldNormalFragment.
 * register attaches this object as an item-click, pull-refresh or radio-change listener depending
 * on the id. Each callback forwards straight to a fragment method, and the class keeps no state.
 * Only a pull-down triggers a reload.
 */
package com.jalvirex.android.trade_bz.a_ac.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.android.thinkive.views.pulltorefreshs.PullToRefreshBase;
import com.android.thinkive.views.pulltorefreshs.PullToRefreshListView;
import com.jalvirex.invest_base.compatible.AbsBaseController;

/**
 * Description：历史持仓控制器
 */

class ACHistoryHoldNormalController extends AbsBaseController implements PullToRefreshBase.OnRefreshListener<ListView>,
		RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

	private AccountChartHistoryHoldNormalFragment mFragment;

	ACHistoryHoldNormalController(AccountChartHistoryHoldNormalFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public void register(int id, View view) {
		// Only ids 7974916, 5 and 4975 attach a listener, and each case casts the view to the type
		// it expects, so a mismatched view throws ClassCastException; other ids are ignored.
		switch (id) {
			case 7974916:
				((ListView) view).setOnItemClickListener(this);
				break;
			case 5:
				((PullToRefreshListView) view).setOnRefreshListener(this);
				break;
			case 4975:
				((RadioGroup) view).setOnCheckedChangeListener(this);
			default:
				break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
			mFragment.onPullDownRefresh();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		mFragment.onCheckedDate(id);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		mFragment.onClickItem(position);
	}
}
