/*
 * Binds one contract row for the date repay type. It fills the stock name, code, contract id, open
 * date and return end date, with four spaces placed before the end date. It then sets the checkbox
 * from the shared selection list.
 */
package com.jalvirex.android.trade_science_creation.credit.module.select;

import android.content.Context;
import android.widget.CheckBox;

import com.jalvirex.android.R;
import com.jalvirex.android.recyclerviewlib.base.ViewHolder;
import com.jalvirex.android.trade_science_creation.credit.data.bean.HeYueXinXiBean;

import java.util.ArrayList;
import java.util.List;

public class CompactSelectDateAdapter extends CompactSelectBaseAdapter {


	public CompactSelectDateAdapter(Context context, List<HeYueXinXiBean> datas, ArrayList<Integer> selectIndexs) {
		super(context, R.layout.kc_item_compact_select_date_kcb, datas, selectIndexs);
	}

	@Override
	protected void convert(ViewHolder holder, HeYueXinXiBean heYueXinXiBean, int position) {
		holder.setText(R.id.tv_stock_name, heYueXinXiBean.getStock_name())
				.setText(R.id.tv_stock_code, heYueXinXiBean.getStock_code())
				.setText(R.id.tv_compact_id, heYueXinXiBean.getCompact_id())
				.setText(R.id.tv_open_date, heYueXinXiBean.getOpen_date())
				.setText(R.id.tv_ret_end_date, "    " + heYueXinXiBean.getRet_end_date());
		// Both branches set the checkbox because rows are recycled, and a reused view would
		// otherwise keep the previous row's tick.
		CheckBox cbSelect = (CheckBox) holder.getView(R.id.cb_select);
		if (inSelectedIndex(position)) {
			cbSelect.setChecked(true);
		} else {
			cbSelect.setChecked(false);
		}
	}
}
