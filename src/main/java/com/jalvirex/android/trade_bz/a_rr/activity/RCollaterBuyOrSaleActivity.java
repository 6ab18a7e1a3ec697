/*
 * Hosts the credit buy/sell fragment, choosing the title from the buyOrSale extra (0 buy, 1 sell)
 * and passing that value and all launch extras on to the fragment. The right-hand nav button opens
 * the collateral security picker.
 */
package com.jalvirex.android.trade_bz.a_rr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_rr.fragment.RCollaterBuyOrSellFragment;
import com.jalvirex.android.trade_bz.a_stock.activity.AbsNavBarActivity;

public class RCollaterBuyOrSaleActivity extends AbsNavBarActivity{
	private RCollaterBuyOrSellFragment mFragment = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData must run first, because initViews adds and configures mFragment, which is only
		// created there.
		initData();
		initViews();
	}

	@Override
	protected void initViews() {
		int buyOrSale = getIntent().getExtras().getInt("buyOrSale");
		if(buyOrSale == 0) {
			setTitleText(R.string.credit_buy);
		} else if(buyOrSale == 1) {
			setTitleText(R.string.credit_sell);
		}
		// A buyOrSale other than 0 or 1 leaves the title unset, but the fragment is still added
		// and given that value.
		addFragment(R.id.fl_container, mFragment);
		mFragment.setBuyOrSell(buyOrSale);
		setBackBtnVisibility(View.VISIBLE);
	}

	@Override
	protected void initData() {
		mFragment = new RCollaterBuyOrSellFragment();
		mFragment.setArguments(getIntent().getExtras());
	}

	@Override
	protected void onLogouBtEvent() {
		Intent intent = new Intent(RCollaterBuyOrSaleActivity.this,
				RSelectCollateralSecurityActivity.class);
		startActivity(intent);
	}
	

}
