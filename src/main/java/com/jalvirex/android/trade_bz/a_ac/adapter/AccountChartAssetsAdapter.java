/*
 * Binds NormalAssetsBean rows to the item_account_chart_assets layout for the normal-trade asset
 * list; for each row the fill method looks up the type, assets, hold and yield text views by id
 * through the view holder.
 */
package com.jalvirex.android.trade_bz.a_ac.adapter;

import android.content.Context;
import android.widget.TextView;

import com.jalvirex.android.trade_bz.R;
import com.jalvirex.android.trade_bz.a_stock.adapter.AbsBaseAdapter;
import com.jalvirex.android.trade_bz.a_stock.bean.NormalAssetsBean;

/**
 * 现货资产列表AssetsAdapter
 */
public class AccountChartAssetsAdapter extends AbsBaseAdapter<NormalAssetsBean> {

	public AccountChartAssetsAdapter(Context context) {
	    super(context, R.layout.item_account_chart_assets);
	}
 
	@Override
    protected void onFillComponentData(ViewHolder holder, NormalAssetsBean listData) {
		TextView tv_type = (TextView) holder.getComponentById(R.id.tv_type);
		TextView tv_assets = (TextView) holder.getComponentById(R.id.tv_assets);
		TextView tv_hold = (TextView) holder.getComponentById(R.id.tv_hold);
		TextView tv_yield = (TextView) holder.getComponentById(R.id.tv_yield);
	}
}
