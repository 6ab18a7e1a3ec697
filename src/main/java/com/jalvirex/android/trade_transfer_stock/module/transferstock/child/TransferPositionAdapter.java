/*
 * Binds one PositionBean per list row. It copies the bean's fields into the row's text views and
 * colors the profit/loss value and its percentage by sign.
 */
package com.jalvirex.android.trade_transfer_stock.module.transferstock.child;

import android.content.Context;
import android.text.TextUtils;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

/**
 * 转股回售持仓适配器
 */
public class TransferPositionAdapter extends BaseRvAdapter<PositionBean>
{

	public TransferPositionAdapter(Context context)
	{
		super(context, R.layout.tts_item_position);
	}

	@Override
	protected void convert(ViewHolder holder, PositionBean positionBean, int position)
	{
		// tv_yk_per shows the percentage with a "%" suffix, so "3.25" becomes "3.25%". tv_hold
		// shows cost_amount.
		holder
				.setText(R.id.tv_stock_name, positionBean.getStock_name())
				.setText(R.id.tv_yk, positionBean.getFloat_yk())
				.setText(R.id.tv_hold, positionBean.getCost_amount())
				.setText(R.id.tv_cost_price, positionBean.getCost_price())
				.setText(R.id.tv_market_value, positionBean.getMarket_value())
				.setText(R.id.tv_yk_per, String.format("%s%%", positionBean.getFloat_yk_per()))
				.setText(R.id.tv_enable, positionBean.getEnable_amount())
				.setText(R.id.tv_last_price, positionBean.getLast_price());

		String floatYk = positionBean.getFloat_yk();
		String floatYkPer = positionBean.getFloat_yk_per();
		// Colors apply only to non-empty values: positive is red, negative is green and zero gets
		// the zero color. Unparseable text is logged and treated as 0, so "abc" gets the zero
		// color and "-1.5" gets green.
		if (!TextUtils.isEmpty(floatYk))
		{
			double decimalFloatYk = 0;
			try{
				decimalFloatYk = Double.parseDouble(floatYk);
			}catch (NumberFormatException e){
				e.printStackTrace();
			}
			int colorFloatYkId;
			if (decimalFloatYk > 0)
			{
				colorFloatYkId = R.color.trade_up_red;
			}
			else if (decimalFloatYk < 0)
			{
				colorFloatYkId = R.color.trade_down_green;
			}
			else
			{
				colorFloatYkId = R.color.trade_zero_color;
			}
			holder.setTextColorRes(R.id.tv_yk, colorFloatYkId);
		}

		// Same sign rule as the profit/loss figure, but the percentage string is parsed
		// separately, so the two colors can differ.
		if (!TextUtils.isEmpty(floatYkPer))
		{
			double decimalFloatYkPer = 0;
			try {
				decimalFloatYkPer = Double.parseDouble(floatYkPer);
			}catch (NumberFormatException e){
				e.printStackTrace();
			}
			int colorFloatYkPerId;
			if (decimalFloatYkPer > 0)
			{
				colorFloatYkPerId = R.color.trade_up_red;
			}
			else if (decimalFloatYkPer < 0)
			{
				colorFloatYkPerId = R.color.trade_down_green;
			}
			else
			{
				colorFloatYkPerId = R.color.trade_zero_color;
			}
			holder.setTextColorRes(R.id.tv_yk_per, colorFloatYkPerId);
		}

	}
}
