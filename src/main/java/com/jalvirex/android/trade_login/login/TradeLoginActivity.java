/*
 * Builds the login screen by reusing the fragment already stored under TAG, or creating one from
 * the launching intent's extras, and then gives it a new presenter before registering it.
 */
package com.jalvirex.android.trade_login.login;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class TradeLoginActivity extends TradeBaseActivity {

	private static final String TAG = "trade.login.fragment_login";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	protected void initData() {
		super.initData();
		TradeLoginFragment tradeLoginFragment = (TradeLoginFragment) findFragment(TAG);
		if (tradeLoginFragment == null) {
			tradeLoginFragment = TradeLoginFragment.newInstance(getIntent().getExtras());
		}
		// The presenter must be set before the fragment creates its view, because view creation
		// attaches the fragment to it.
		TradeLoginPresenter presenter = new TradeLoginPresenter();
		tradeLoginFragment.setPresenter(presenter);
		putFragment(TAG, tradeLoginFragment);
	}
}
