/*
 * Binds each DistributeNumBean to a row of the item_distribute_listview layout through the base
 * adapter's onFillComponentData hook. Most fields are copied as text, but three are derived: the
 * date is cut from the start of position_str and hyphenated by formatDate, the amount goes through
 * TradeUtils.formatDouble0, and the exchange type code is turned into a market label by
 * formatExchangeType.
 */
package com.jalvirex.android.trade_bz.a_stock.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.bean.DistributeNumBean;
import com.jalvirex.android.trade_bz.utils.TradeUtils;

/**
 * 配号列表
 */
public class DistributeAdapter extends AbsBaseAdapter<DistributeNumBean>
{
	public DistributeAdapter(Context context)
	{
		super(context, R.layout.item_distribute_listview);
	}

	@Override
	protected void onFillComponentData(ViewHolder holder, DistributeNumBean bean)
	{
		TextView tvDisData = (TextView) holder.getComponentById(R.id.tv_distribute_data);
		// Takes the first eight characters of position_str as a compact date, so position_str must
		// be at least eight characters long or substring throws.
		String date = bean.getPosition_str().substring(0, 8);
		tvDisData.setText(formatDate(date));

		TextView tvDisName = (TextView) holder.getComponentById(R.id.tv_distribute_securit_name);
		tvDisName.setText(bean.getStock_name());

		TextView tvDisNum = (TextView) holder.getComponentById(R.id.tv_distribute_securit_number);
		tvDisNum.setText(bean.getStock_code());

		TextView tvDisSelect = (TextView) holder.getComponentById(R.id.tv_select_distribute_data);
		tvDisSelect.setText(bean.getMateno());

		TextView tvDisBegin = (TextView) holder.getComponentById(R.id.tv_distribute_begin);
		tvDisBegin.setText(TradeUtils.formatDouble0(bean.getOccur_amount()));

		TextView tvDisType = (TextView) holder.getComponentById(R.id.tv_distribute_type);
		tvDisType.setText(formatExchangeType(bean.getExchange_type()));
	}

	/**
	 * 格式化 年月日后加分隔符
	 *
	 * @param date
	 *            yyyyMMdd格式的日期
	 * @return yyyy-MM-dd格式的日期
	 */
	private String formatDate(String date)
	{
		// Only an eight-character value with no hyphen is rewritten, so "12345678" becomes
		// "1234-56-78". A value that already holds a hyphen, or has any other length, is returned
		// unchanged.
		if (!date.contains("-") && date.length() == 8)
		{
			date = date.substring(0, 4) + "-" + date.substring(4, 6) + '-' + date.substring(6, 8);
		}
		return date;
	}

	/**
	 * 交易系统市场类型
	 * @param str 市场类型代码
	 * @return 市场名称
	 */
	public String formatExchangeType(String str) {
		String s = null;
		// A switch on a null String throws NullPointerException. A code that matches no case
		// leaves s null, and that null is what reaches setText.
		switch (str) {
			case "0" :
				s = "深A";
				break;
			case "1" :
				s = "深B";
				break;
			case "2" :
				s = "沪A";
				break;
			case "3" :
				s = "沪B";
				break;
			case "4" :
				s = "三板";
				break;
			case "9" :
				s = "特转A";
				break;
			case "A" :
				s = "特转B";
				break;
			case "F1" :
				s = "郑州交易所";
				break;
			case "F2" :
				s = "大连交易所";
				break;
			case "F3" :
				s = "上海交易所";
				break;
			case "F4" :
				s = "金融交易所";
				break;
			case "G" :
				s = "港股";
				break;
		}
		return s;
	}
}
