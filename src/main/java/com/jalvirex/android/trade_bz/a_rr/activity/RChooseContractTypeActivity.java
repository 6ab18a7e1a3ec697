/*
 * Hosts a contract-type chooser in one container, swapping between a type-choice fragment and a
 * contract-list fragment. switchFragment records the current page and resets the nav bar for it.
 * The back event steps from a list page to the type page before it finishes with result code 100.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCContractTypeChoseFragment;
import com.jalvirex.android.trade_bz.a_rr.fragment.RChooseContractListFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

public class RChooseContractTypeActivity extends AbsNavBarActivity {

	private RCContractTypeChoseFragment mContractTypeFragment;

	private RChooseContractListFragment mContractFragment = null;

	/**
	 * 0 is the type page, and 1 and 2 are the list pages; onBackEvent reads it to decide between
	 * switching back and finishing.
	 */
	private int currentFragment = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initViews();
	}


	@Override
	protected void initData() {
		// Both fragments are built once here, and every later switchFragment call reuses them.
		mContractFragment = new RChooseContractListFragment();
		mContractTypeFragment = new RCContractTypeChoseFragment();
		addFragment(R.id.fl_container, mContractTypeFragment);
	}

	@Override
	protected void initViews() {
		setTitleText("合约类型");
		setBackBtnVisibility(View.VISIBLE);
		setBackBtnRightText("");
		setLogoutBtnVisibility(View.GONE);
	}


	@Override
	protected void onLogouBtEvent() {
		// The right-hand button is only made visible on the list pages, so saving always goes to
		// the list fragment.
		mContractFragment.onClickSave();
	}

	@Override
	protected void onBackEvent() {
		if(currentFragment > 0) {
			switchFragment(0);
		} else {
			if (mContractFragment != null) {
				Intent intent = new Intent();
				setResult(100, intent);
				finish();
			}
		}
	}

	public void switchFragment(int index) {

		currentFragment = index;

		// The list fragment gets the launch extras, or an empty bundle, plus compact_source: index
		// 1 puts "0" and index 2 puts "1". Any other index shows the type page instead.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
		if (index == 1) {
			setTitleText("请选择普通合约");
			setBackBtnRightText("取消");
			setLogoutBtnVisibility(View.VISIBLE);
			setLogoutBtnText(R.string.r_title_bar_save);

			bundle.putString("compact_source", "0");
			mContractFragment.setArguments(bundle);
			replaceFragment(R.id.fl_container, mContractFragment);

		} else if (index == 2) {
			setTitleText("请选择专项合约");
			setBackBtnRightText("取消");
			setLogoutBtnVisibility(View.VISIBLE);
			setLogoutBtnText(R.string.r_title_bar_save);

			bundle.putString("compact_source", "1");
			mContractFragment.setArguments(bundle);
			replaceFragment(R.id.fl_container, mContractFragment);
		}
		
		else {
			setTitleText("合约类型");
			setBackBtnVisibility(View.VISIBLE);
			setBackBtnRightText("");
			setLogoutBtnVisibility(View.GONE);
			replaceFragment(R.id.fl_container, mContractTypeFragment);
		}
	}

}
