/*
 * Hosts PrePageFragment. It reuses a fragment found by findFragment or creates one from the intent
 * extras, gives it a new PrePagePresenter and adds it. Back presses go to the fragment first, and
 * the default handling runs only if there is no fragment or the fragment returns false.
 */
package com.jalvirex.android.login.module.prepage;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;

public class PrePageActivity extends SSOBaseActivity {
	/**
	 * Key for the bundle entry that PrePageFragment reads in onAttach.
	 */
	public static final String ACCOUNT_TYPE = "account_type";
	private PrePageFragment mFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViews();
		initData();
		initViews();
		setListeners();
	}
	@Override
	protected void findViews() {
	}
	
	// 设置监听
	@Override
	protected void setListeners() {
	}
	
	// 初始化数据
	@Override
	protected void initData() {
		mFragment = (PrePageFragment) findFragment();
		if (mFragment == null) {
			mFragment = PrePageFragment.newFragment(getIntent().getExtras());
		}
		PrePagePresenter presenter = new PrePagePresenter();
		// The presenter must be set before the fragment's onCreateView, which calls attachView on
		// it.
		mFragment.setPresenter(presenter);

		addFragment(mFragment);
	}
	
	// 设置UI
	@Override
	protected void initViews() {
	}
	@Override
	public void onBackPressed() {
		if (null != mFragment) {
			if (!mFragment.onBackPressed()) {
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}
}
