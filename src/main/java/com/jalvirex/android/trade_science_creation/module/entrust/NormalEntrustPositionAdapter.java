/*
 * Row adapter for the position list shown under the buy/sell form. For each PositionBean it fills
 * the name, market value, floating profit and its percentage, cost, enable amount and prices. The
 * two profit fields are colored by sign, using loss, profit or neutral colors from resources.
 */
package com.jalvirex.android.trade_science_creation.module.entrust;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.util.DataFormatUtil;
import com.jalvirex.android.trade_normal.data.bean.PositionBean;

/**
 * description：买入卖出  底部持仓 adapter
 */

public class NormalEntrustPositionAdapter extends BaseRvAdapter<PositionBean> {

	/**
	 * Kept only to resolve colors and the percent-suffix string during binding.
	 */
	private Context mContext;

	public NormalEntrustPositionAdapter(Context context) {
		super(context, R.layout.item_kc_tn_position);
		mContext = context;
	}

	@Override
	protected void convert(ViewHolder holder, PositionBean bean, int position) {
		holder.setText(R.id.tv_stock_name, bean.getStock_name());
		holder.setText(R.id.tv_market_value, bean.getMarket_value());

		String float_yk = bean.getFloat_yk();
		holder.setText(R.id.tv_float_yk, float_yk);
		// The text is shown as received, and only its parsed value picks the color. For example,
		// "-12.30" parses to -12.3, which is below zero, so the loss color is used. A parsed 0
		// takes the neutral color.
		double float_yk_lg = DataFormatUtil.formatStringToDouble(float_yk);
		if (float_yk_lg < 0) {
			holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_loss_color));
		} else if (float_yk_lg > 0) {
			holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_profit_color));
		} else {
			holder.setTextColor(R.id.tv_float_yk, mContext.getResources().getColor(R.color.tn_position_color));
		}

		String float_yk_per = bean.getFloat_yk_per();
		double float_yk_per_lg = DataFormatUtil.formatStringToDouble(float_yk_per);
		// The trade_sign string is appended to the percentage text only, while the parsed value
		// used for coloring is taken from the raw string without the suffix.
		holder.setText(R.id.tv_float_yk_per, float_yk_per + mContext.getResources().getString(R.string.trade_sign));
		if (float_yk_per_lg < 0) {
			holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_loss_color));
		} else if (float_yk_per_lg > 0) {
			holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_profit_color));
		} else {
			holder.setTextColor(R.id.tv_float_yk_per, mContext.getResources().getColor(R.color.tn_position_color));
		}

		// The remaining fields are copied as received, without formatting or coloring.
		holder.setText(R.id.tv_cost_amount, bean.getCost_amount());
		holder.setText(R.id.tv_enable_amount, bean.getEnable_amount());
		holder.setText(R.id.tv_cost_price, bean.getCost_price());
		holder.setText(R.id.tv_last_price, bean.getLast_price());
	}
}
