/*
 * Builds a query screen by reusing or creating a TradeQueryFragment, wiring it to
 * DangRiChengJiaoPresenter for data and DangRiChengJiaoAdapter for row layout, then handing it to
 * putFragment.
 */
package com.jalvirex.android.trade_credit.module.query.dangrichengjiao;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryContract;
import com.jalvirex.android.trade_base.base.basefragment.TradeQueryFragment;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;

public class DangRiChengJiaoActivity extends TradeBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	protected void initData() {
		super.initData();
		// findFragment can return an existing fragment; reusing it avoids a second instance, and
		// it still receives a fresh presenter and adapter below.
		TradeQueryFragment<DangRiChengJiaoBean, TradeQueryContract.IPresenter> fragment = (TradeQueryFragment) findFragment();
		if (fragment == null) {
			fragment = TradeQueryFragment.newInstance();
		}

		fragment.setPresenter(new DangRiChengJiaoPresenter());
		fragment.setAdapter(new DangRiChengJiaoAdapter(this));
		fragment.setTitle("当日成交").create();
		putFragment(fragment);
	}
}
