/*
 * Builds a query screen for DangRiWeiTuo records. It reuses or creates a TradeQueryFragment,
 * attaches the adapter and presenter, turns on the status and title bars, sets the title and hands
 * the fragment to putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.dangriweituo;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.DangRiWeiTuoBean;

public class DangRiWeiTuoActivity extends TradeBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	protected void initData() {
		super.initData();

		// An existing fragment returned by findFragment is reused, but it still receives a new
		// adapter and presenter each time initData runs.
		TradeQueryFragment<DangRiWeiTuoBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
		if (fragment == null) {
			fragment = TradeQueryFragment.newInstance();
		}

		fragment.setAdapter(new DangRiWeiTuoAdapter(this));
		fragment.setPresenter(new DangRiWeiTuoPresenter());
		fragment.setStatusBarEnable(true).setTitleBarEnable(true).setTitle("当日委托").create();
		putFragment(fragment);
	}
}
