/*
 * Hosts the risk agreement signing screen: it reuses the fragment findFragment returns, or builds
 * one from the intent's extras, then gives it a fresh presenter before putFragment.
 */
package com.jalvirex.android.trade_cdr.module.permission;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class RiskAgreementSignActivity extends TradeBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RiskAgreementSignFragment fragment = (RiskAgreementSignFragment) findFragment();
		if(fragment == null) {
			fragment = RiskAgreementSignFragment.newInstance(getIntent().getExtras());
		}

		fragment.setPresenter(new RiskAgreementSignPresenter());
		putFragment(fragment);
	}
}
