/*
 * Shows the agreement list screen by placing an AgreementColumnFragment in the layout's container,
 * passing the launching intent's extras as its arguments; the other setup hooks are left empty.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.os.Bundle;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.investdtzq.R;

/**
 * @Description: 协议栏目界面
 */
public class AgreementColumnActivity extends TKFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement_details);
		this.findViews();
		this.initViews();
		this.initData();
		this.setListeners();
	}

	@Override
	protected void findViews() {

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void initData() {
		// A null extras bundle is accepted, since the fragment's newInstance replaces it with an
		// empty one.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_agreement_details, AgreementColumnFragment.newInstance(getIntent().getExtras())).commit();
	}

	@Override
	protected void initViews() {

	}

}
