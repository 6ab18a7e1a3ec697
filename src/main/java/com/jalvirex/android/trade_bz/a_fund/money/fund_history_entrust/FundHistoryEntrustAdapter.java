/*
 * Fills each row of item_fund_history_entrust from one FundHistoryEntrustBean. The AbsAdapter base
 * passes setViewContent a ViewHolder whose setText calls chain.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust;

import android.content.Context;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.gz.AbsAdapter;

/**
 * 历史委托列表适配器
 */

public class FundHistoryEntrustAdapter extends AbsAdapter<FundHistoryEntrustBean>
{
	public FundHistoryEntrustAdapter(Context context)
	{
		super(context, R.layout.item_fund_history_entrust);
	}

	@Override protected void setViewContent(ViewHolder holder, FundHistoryEntrustBean entity)
	{
		// Ten bean fields fill nine views because date and time share tv_entrust_time, joined by
		// one space. A date D and time T read as "D T", and a null part shows as the text null.
		holder.
				setText(R.id.tv_stock_name, entity.getStock_name())
				.setText(R.id.tv_stock_code, entity.getStock_code())
				.setText(R.id.tv_entrust_time,
						entity.getEntrust_date() + " " + entity.getEntrust_time())
				.setText(R.id.tv_entrust_no, entity.getEntrust_no())
				.setText(R.id.tv_entrust_name, entity.getEntrust_name())
				.setText(R.id.tv_entrust_type, entity.getEntrust_type_name())
				.setText(R.id.tv_entrust_state, entity.getEntrust_state_name())
				.setText(R.id.tv_entrust_amount, entity.getEntrust_amount())
				.
						setText(R.id.tv_entrust_price, entity.getEntrust_price())
		;
	}
}
