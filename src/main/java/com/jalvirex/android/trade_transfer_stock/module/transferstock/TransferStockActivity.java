/*
 * Screen reached at router path "/trade_transfer_stock/main". After base setup it passes the
 * intent's extras to a new TransferStockMainFragment and shows it via putFragment.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvirex.android.trade_base.base.TradeBaseActivity;

@Route(path = "/trade_transfer_stock/main")
public class TransferStockActivity extends TradeBaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		TransferStockMainFragment fragment = TransferStockMainFragment.newFragment(getIntent().getExtras());

		putFragment(fragment);
	}
}
