/*
 * Fuzzy-search result list adapter: the base adapter inflates one stock_fuzzy_query row per
 * StockFuzzyBean and hands each row to convert.
 */
package com.jalvirex.android.trade_science_creation.module.entrust;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_science_creation.quotation.StockFuzzyBean;

/**
 * description：模糊搜索适配器
 */
public class FuzzyQueryAdapter extends BaseRvAdapter<StockFuzzyBean> {

	public FuzzyQueryAdapter(Context context) {
		super(context, R.layout.kc_item_stock_fuzzy_query);
	}

	@Override
	protected void convert(ViewHolder holder, StockFuzzyBean bean, int position) {
		// Only the name and code are shown; no click or color state is set here.
		holder.setText(R.id.tv_stock_name, bean.getName())
				.setText(R.id.tv_stock_code, bean.getCode());
	}
}
