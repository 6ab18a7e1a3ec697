/*
 * Shows one agreement's details by placing an AgreementDetailsFragment in the layout's container,
 * with the launching intent's extras as its arguments.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.os.Bundle;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.investdtzq.R;

/**
 * @Description: 协议详情界面
 */
public class AgreementDetailsActivity extends TKFragmentActivity {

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
		// If the intent has no extras, the fragment receives null arguments and makes no request.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_agreement_details, AgreementDetailsFragment.newInstance(getIntent().getExtras())).commit();
	}

	@Override
	protected void initViews() {

	}

}
