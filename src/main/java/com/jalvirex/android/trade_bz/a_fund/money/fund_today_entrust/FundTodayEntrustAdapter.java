/*
 * Binds each of today's fund orders to a row of item_fund_today_entrust, the same layout
 * FundRevocationAdapter uses.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_today_entrust;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * 基金当日委托适配器
 */
public class FundTodayEntrustAdapter extends AbsAdapter<FundTodayEntrustBean> {

	public FundTodayEntrustAdapter( Context context )
	{
		super( context, R.layout.item_fund_today_entrust );
	}

	/**
	 * Sets seven of the layout's fields; tv_entrust_balance is not written here, though the
	 * fragment still formats entrust_price before calling setLists.
	 */
	@Override
	protected void setViewContent( ViewHolder holder, final FundTodayEntrustBean entity )
	{
		holder.setText( R.id.tv_stock_name, entity.getStock_name() )
				.setText( R.id.tv_stock_code, entity.getStock_code() )
				.setText( R.id.tv_entrust_type, entity.getEntrust_type_name() )
				.setText( R.id.tv_entrust_state, entity.getEntrust_state_name() )
				.setText( R.id.tv_entrust_amount, entity.getEntrust_amount() )
				.setText( R.id.tv_entrust_time, entity.getEntrust_time() )
				.setText( R.id.tv_entrust_no, entity.getEntrust_no() );

	}
}
