/*
 * Hosts the company-behavior screen under the router path in its annotation. It inflates a
 * container layout, then in initData pairs the fragment in fl_container with a fresh presenter.
 */
package com.jalvirex.android.hksc.module.order.company_behavior;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_hksc/order/compaynbehavior")
public class HKSCCompanyBehaviorActivity extends TradeBaseActivity {

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hksc_activity_company_behaivor);
		initData();
	}

	@Override protected void initData() {
		super.initData();
		// Reuses the fragment already in fl_container (restored after recreation); otherwise
		// builds one from the launch extras.
		HKSCCompanyBehaviorFragment fragment =	(HKSCCompanyBehaviorFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
		boolean isNewFragment = fragment == null;
		if (isNewFragment) {
			fragment = HKSCCompanyBehaviorFragment.newInstance(getIntent().getExtras());
		}

		// A new presenter is made on every call, including after recreation, because a restored
		// fragment comes back without one. It has to be set before the fragment builds its view,
		// since createRabbetFragmentView calls attachView on it.
		HKSCCompanyBehaviorPresenter presenter = new HKSCCompanyBehaviorPresenter();
		fragment.setPresenter(presenter);

		if (isNewFragment) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
		}
	}
}
