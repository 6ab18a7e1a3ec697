/*
 * Lays out each record from the DangRiChengJiao query in the shared query list. getTemplate gives
 * five labelled body fields, getHeaderTemplate gives the header keys, and convert restyles the
 * entrust_name view by trade direction. QueryBaseAdapter calls these hooks, and convert finds its
 * view through the same entrust_name key that the header template declares.
 */
package com.jalvirex.android.trade_credit.module.query.dangrichengjiao;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.jalvirex.framework.util.ScreenUtil;
import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_base.adapter.query.QueryBaseAdapter;
import com.jalvirex.android.trade_base.adapter.query.viewbuilder.QueryData;
import com.jalvirex.android.trade_base.tool.StockInfoTool;
import com.jalvirex.android.trade_credit.data.bean.DangRiChengJiaoBean;

import java.util.ArrayList;
import java.util.List;

public class DangRiChengJiaoAdapter extends QueryBaseAdapter<DangRiChengJiaoBean> {

	public DangRiChengJiaoAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getViewBuilderType() {
		return 0;
	}

	@Override
	protected List<QueryData> getTemplate() {
		// Each QueryData pairs a display label with a field key, and a new list is built on every
		// call, so no caller shares a previous result.
		List<QueryData> queryDataList = new ArrayList<>();

		queryDataList.add(new QueryData("成交价格", "business_price"));
		queryDataList.add(new QueryData("成交数量", "business_amount"));
		queryDataList.add(new QueryData("成交金额", "business_balance"));
		queryDataList.add(new QueryData("成交编号", "business_no"));
		queryDataList.add(new QueryData("成交时间", "business_time"));

		return queryDataList;
	}

	@Override
	protected List<QueryData> getHeaderTemplate() {
		List<QueryData> queryDataList = new ArrayList<>();
		queryDataList.add(new QueryData("entrust_name"));
		queryDataList.add(new QueryData("stock_name"));
		queryDataList.add(new QueryData("stock_code"));
		queryDataList.add(new QueryData(null));

		return queryDataList;
	}

	@Override
	protected void convert(ViewHolder holder, DangRiChengJiaoBean bean, int position) {
		// Color the entrust name by buy / sell direction
		String entrustName = bean.getEntrust_name();
		// Styling runs only when the entrust name is non-empty; a null or empty name leaves the
		// view as the holder already has it.
		if (!TextUtils.isEmpty(entrustName)) {
			TextView textView = (TextView) holder.getView("entrust_name");
			// The 3 dp value is converted to pixels and then truncated by the int cast, so a
			// result of 7.5 becomes 7.
			int padding = (int) ScreenUtil.dpToPx(mContext, 3);
			textView.setPadding(padding, padding, padding, padding);
			// transEntrustBs reduces the raw direction to a code: 0 takes the buy background and
			// color, 1 takes the sell pair, and any other value falls to the neutral pair, so
			// resId and colorId are always set before use.
			int entrustBs = StockInfoTool.transEntrustBs(bean.getEntrust_bs());
			int resId = 0;
			int colorId = 0;
			if (entrustBs == 0) {
				resId = R.drawable.tc_shape_buy_text_bg;
				colorId = R.color.trade_buy_main_color;
			} else if (entrustBs == 1) {
				resId = R.drawable.tc_shape_sell_text_bg;
				colorId = R.color.trade_sell_main_color;
			} else {
				resId = R.drawable.tc_shape_other_text_bg;
				colorId = R.color.trade_text_666;
			}
			textView.setTextColor(ContextCompat.getColor(mContext, colorId));
			textView.setBackgroundResource(resId);
		}
	}
}
