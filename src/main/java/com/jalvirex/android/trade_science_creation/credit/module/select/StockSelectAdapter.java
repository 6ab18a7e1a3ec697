/*
 * Binds a holding row for the stock picker, filling only the stock name and code from each bean.
 * It keeps no selection state, so a tap is handled entirely by the fragment's click listener.
 */
package com.jalvirex.android.trade_science_creation.credit.module.select;

import android.content.Context;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.BaseRvAdapter;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_credit.data.bean.ZhengQuanChiCangBean;

import java.util.List;

public class StockSelectAdapter extends BaseRvAdapter<ZhengQuanChiCangBean> {


	public StockSelectAdapter(Context context, List<ZhengQuanChiCangBean> datas) {
		super(context, R.layout.kc_item_stock_select, datas);
	}

	@Override
	protected void convert(ViewHolder holder, ZhengQuanChiCangBean heYueXinXiBean, int position) {
		holder.setText(R.id.tv_stock_name, heYueXinXiBean.getStock_name())
				.setText(R.id.tv_stock_code, heYueXinXiBean.getStock_code());

	}
}
