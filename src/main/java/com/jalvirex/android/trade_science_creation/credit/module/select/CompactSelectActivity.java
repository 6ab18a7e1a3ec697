/*
 * Hosts the contract-picking screen. On creation it reuses a fragment it can already find, or else
 * builds a CompactSelectFragment from the launching intent's extras. Those extras decide the repay
 * type, the selection mode, the data list and the preselected indexes.
 */
package com.jalvirex.android.trade_science_creation.credit.module.select;

import android.os.Bundle;

import com.jalvirex.android.trade_base.base.TradeBaseActivity;

public class CompactSelectActivity extends TradeBaseActivity {

	public static final String KEY_REPAY_TYPE = "key_repay_type";
	public static final String KEY_SELECT_MODE = "key_select_mode";
	public static final String KEY_DATA_LIST = "key_data_list";
	public static final String KEY_DATA_INDEX_LIST = "key_data_index_list";

	/**
	 * Repay types are read under KEY_REPAY_TYPE. Each value picks both the header layout and the
	 * row adapter in the fragment.
	 */
	public static final int TYPE_MONEY = 0;
	public static final int TYPE_STOCK = 1;
	public static final int TYPE_DATE = 2;
	public static final int TYPE_FEE = 3;

	/**
	 * Read under KEY_SELECT_MODE. When the key is absent, the fragment's default of 0 makes multi
	 * the fallback.
	 */
	public static final int SELECT_TYPE_MULTI = 0;//多选
	public static final int SELECT_TYPE_SINGLE= 1;//单选

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
	}

	@Override
	protected void initData() {
		super.initData();
		CompactSelectFragment fragment = (CompactSelectFragment)findFragment();
		if(fragment == null){
			fragment = CompactSelectFragment.newFragment(getIntent().getExtras());
		}
		putFragment(fragment);
	}


}
